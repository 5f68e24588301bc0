/*
 * View contract that shows either a summary token model or an error message.
 */
package unnamed

interface BalanceView : ViewPresenter<ContractView> {
    fun showSummary(token: SmartWithdrawalTokenModel)
    fun showError(message: String)
}
