package unnamed

/**
 * Operations this view exposes: confirmation, errors, a title, closing, and the contract list
 * states.
 */
interface SettingsView : PresenterHolder<ContractView3> {

    fun showConfirmation()

    fun showError(
        error: SignatureError
    )

    fun showTitle(
        cartelaType: TextProvider,
        dynamicNumber: String,
        staticNumber: String
    )

    fun close()

    fun showNoContracts()

    fun showNetworkError()

    fun showContracts(
        contracts: ContractListModel
    )

}
