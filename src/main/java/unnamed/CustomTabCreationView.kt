/*
 * View-side contract a presenter drives while creating a custom tab, switching between progress
 * and content.
 */
package unnamed

import fr.lantabex.pulsar.accounts.ui.customtabs.creation.CreationView

interface CustomTabCreationView : ViewPresenter<CreationView> {

    fun showContent()

    fun getCustomTabId(): String

    fun showProgress()

    fun showMessage(message: String)

    fun dismiss()
}
