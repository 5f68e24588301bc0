package unnamed

/**
 * Screen contract for ContractViewState, adding loading, detail rows, phone formatting and error
 * display.
 */
interface ContractView7 : PresenterHolder<ContractViewState> {

    fun setLoading(loading: Boolean)

    fun showContractDetails(label: String, value: String)

    fun formatPhoneNumber(phoneNumber: String): String

    fun showError()

    fun validatePhoneNumber(): Boolean
}
