/*
 * Operations a presenter calls to show a contract list, along with its loading, empty and error
 * states.
 */
package unnamed

interface ContractView3 : ViewPresenter<RequestsBlueSubscriptionListView> {

  fun showLoading()

  fun hideLoading()

  fun showItems(list: List<Contract>)

  fun showEmptyState()

  fun dismissDialog()

  fun showErrorMessage(type: Int, exception: String?)
}
