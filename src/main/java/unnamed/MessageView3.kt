/*
 * Screen contract that can display a text message.
 */
package unnamed

interface MessageView3 : PresenterHolder<MessageView2> {
    fun showMessage(message: String)
}
