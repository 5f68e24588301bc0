/*
 * Contract for a card settings screen: loader, error, message display and back navigation.
 */
package unnamed

interface CardSettingsView2 : ViewPresenter<AccountConfigurationView> {

    fun showLoader()

    fun hideLoader()

    fun showError(errorMessage: String)

    fun showMessage(message: String)

    fun navigateBack()
}
