/*
 * Withdrawal view contract for showing and hiding loading, and for showing error messages.
 */
package unnamed

interface LoadingView6: ViewPresenter<WithdrawalView> {
    fun showLoading()
    fun showError(errorMessage : String)
    fun hideLoading()
}
