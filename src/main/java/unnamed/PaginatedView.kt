/*
 * Contract exposing showContent and showError, bound to a SyncView presenter.
 */
package unnamed

interface PaginatedView :
    ViewPresenter<SyncView> {
    fun showContent()
    fun showError()
}
