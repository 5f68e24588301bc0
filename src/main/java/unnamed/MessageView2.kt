/*
 * View contract on ViewPresenter<MessageView3> with one call that displays a message string.
 */
package unnamed

interface MessageView2 : ViewPresenter<MessageView3> {
    fun showMessage(message: String)
}
