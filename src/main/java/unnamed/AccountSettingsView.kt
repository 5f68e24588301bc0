package unnamed

/** The smart-withdrawal token creation screen, as its presenter drives it. */
interface AccountSettingsView : PresenterHolder<WithdrawalTokenCreationPresenterContract> {
    fun showDates(dates: List<Message>, selectedIndex: Int)
    fun showAmounts(amounts: List<Int>)
    fun showInformation(account: SmartWithdrawalAccountUiModel?)
    fun setValidateEnabled(isEnabled: Boolean)
    fun navigateToSuccess()
    fun showLoading()
    fun showAmountError(message: Int, maxAmount: Int)
}
