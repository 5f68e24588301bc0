package unnamed

/** What the smart-withdrawal token creation screen asks of its presenter. */
interface WithdrawalTokenCreationPresenterContract : BaseView<AccountSettingsView> {
    fun loadDates()
    fun loadAmounts()
    fun createToken(amount: String)
    fun selectDate(index: Int)
    fun refreshInformation()
    fun updateButtonsState(hasAmount: Boolean, accountVisible: Boolean, hasDate: Boolean)
}
