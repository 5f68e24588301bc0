/*
 * View contract for a screen that shows loading, a detail state, a list of withdrawal accounts and
 * plain-text messages.
 */
package unnamed

interface FormView3 : PresenterHolder<AggregationView> {
    fun showLoading()
    fun showDetails(details: LoadingState)
    fun displayAccounts(accounts: List<SmartWithdrawalAccountUiModel>)
    fun showMessage(message: String)
}
