/*
 * Presenter contract bound to SearchResultsView that adds a single completion hook.
 */
package unnamed

interface ActionListener3 : ViewPresenter<SearchResultsView> {
    fun onCompleted()
}
