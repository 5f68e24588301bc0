/*
 * Creates a new Lock2 on every call, with no arguments or caching.
 */
package unnamed

fun createCardViewModel(): Lock2 {
    return Lock2()
}
