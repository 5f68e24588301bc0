/*
 * View contract with calls to show and hide a loading state.
 */
package unnamed

interface OffersView : ViewPresenter<DebtorListView> {
    fun showLoading()
    fun hideLoading()
}
