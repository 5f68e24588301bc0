/*
 * View contract that adds an error message display and a retry callback.
 */
package unnamed

interface ErrorRetryView : ViewPresenter<TransactionsView> {
    fun showError(message: String)
    fun onRetry()
}
