/*
 * Declares the view contract for a transfer settings screen: content and error display, messages,
 * keyboard and input control, and state queries.
 */
package unnamed

interface TransferSettingsView : BaseView<ScheduleView> {

    fun showContent()

    fun showError()

    fun hideKeyboard()

    fun showMessage(message: String?)

    fun isLoading(): Boolean

    fun isEditable(): Boolean

    fun clearInput()

    fun isValid(): Boolean
}
