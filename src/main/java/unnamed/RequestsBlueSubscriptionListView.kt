/*
 * Declares what the screen's view must do: show loading, contracts and signature errors, and open
 * signatures, help, contact or a web view built from a type and two numbers.
 */
package unnamed

interface RequestsBlueSubscriptionListView : PresenterHolder<ContractView3> {

    fun openSignatures()

    fun showSignatureError(
        error: SignatureError
    )

    fun openWebView(
        cartelaType: TextProvider,
        dynamicNumber: String,
        staticNumber: String
    )

    fun showLoading()

    fun openHelp()

    fun openContactScreen()

    fun showContracts(
        contracts: ContractListModel
    )

}
