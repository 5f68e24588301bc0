/*
 * Lists three loading states, declared in the order Loading, Hide, Error.
 */
package unnamed

enum class LoadingState{

    Loading,

    Hide,

    Error
}
