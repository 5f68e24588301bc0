/*
 * Declares showing an optional message string and closing.
 */
package unnamed

interface ErrorMessageView : BaseView<ToggleView> {
    fun showMessage(message: String?)
    fun close()
}
