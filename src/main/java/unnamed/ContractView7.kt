package unnamed

/**
 * Screen contract for TransferPtoPNewPayeePresenterContract, adding loading, detail rows, phone formatting and error
 * display.
 */
interface ContractView7 : PresenterHolder<TransferPtoPNewPayeePresenterContract> {

    fun setLoading(loading: Boolean)

    fun showContractDetails(label: String, value: String)

    fun formatPhoneNumber(phoneNumber: String): String

    override fun showError()

    fun validatePhoneNumber(): Boolean
}
