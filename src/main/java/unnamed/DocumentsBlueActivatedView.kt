/*
 * View contract for dismissing the screen and showing a text message.
 */
package unnamed

interface DocumentsBlueActivatedView : PresenterHolder<ConfirmationView3> {
    override fun dismiss()
    fun showMessage(message: String)
}
