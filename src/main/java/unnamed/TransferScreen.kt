/*
 * Declares the screen actions a presenter can trigger: messages, field errors, options, dialogs,
 * form clearing, and hiding loading or retry.
 */
package unnamed

interface TransferScreen : PresenterHolder<FraudSignalContract> {

    fun showMessage(message: String)

    fun showFieldError(callInfo: Int, buttonLabelId: Int, messageOption: String?)

    fun clearForm()

    fun showOption(buttonLabelId: Int, fraudCenterInfo: Message)

    fun showDialog(title: String, message: String)

    fun dismissLoading()

    fun hideRetry()
}
