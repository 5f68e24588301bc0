/*
 * Singleton ContentState with no data, so every use refers to one shared instance.
 */
package unnamed

object NoContentState : ContentState
