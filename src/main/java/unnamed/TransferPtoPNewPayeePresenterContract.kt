package unnamed

/**
 * Presenter contract of the new Paylib payee screen: prefill from the transfer, the typed name and
 * phone number, and the confirmation.
 */
interface TransferPtoPNewPayeePresenterContract : BaseView<ContractView7> {
    fun prefillFromTransfer()
    fun onSubmit()
    fun onNameChanged(name: String)
    fun onPhoneNumberChanged(phoneNumber: String)
}
