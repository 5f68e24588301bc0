/*
 * Screen contract for showing or hiding loading and showing an error state.
 */
package unnamed

interface SyncView : PresenterHolder<PaginatedView> {
    fun showLoading()
    fun hideLoading()
    fun showErrorState()
}
