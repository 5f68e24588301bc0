package unnamed

/**
 * A presenter of a view-less screen that can also be told to reload its content.
 */
interface Refreshable : ViewPresenter<Any> {
    fun refresh()
}
