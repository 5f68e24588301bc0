/*
 * Screen contract a presenter drives to show a withdrawal token's contract, loading, empty or
 * confirmation states.
 */
package unnamed

interface ContractView : PresenterHolder<BalanceView> {
    fun showContract(tokenModel: SmartWithdrawalTokenModel)
    fun showLoading()
    override fun showEmpty()
    fun showConfirmation(
        tokenModel: SmartWithdrawalTokenModel,
        buttonLabel: String,
        title: String,
        id: String
    )
}
