/*
 * Declares how a presenter drives a list screen: hiding loading, showing an item, empty state or
 * message, and closing.
 */
package unnamed

interface ListView2 : PresenterHolder<ChoiceView> {
    fun hideLoading()
    fun showItem(title: Int, message: Message)
    fun showEmptyState()
    fun showMessage(message: String)
    fun close()
}
