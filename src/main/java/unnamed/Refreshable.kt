package unnamed

/**
 * A View2 that can also be told to reload its content.
 */
interface Refreshable : View2 {
    fun refresh()
}
