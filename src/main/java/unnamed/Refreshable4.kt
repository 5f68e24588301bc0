/*
 * Adds a refresh() call to a ViewPresenter typed on Any.
 */
package unnamed

interface Refreshable4 : ViewPresenter<Any> {
    fun refresh()
}
