package unnamed

/** What the smart-withdrawal token confirmation screen asks of its presenter. */
interface ConfirmationPresenterContract : BaseView<SmartWithdrawalTokenConfirmationView> {
    fun loadContent()
    fun requestConfirmation()
    fun confirmToken()
}
