/*
 * Declares the confirmation screen's states: confirmation text, empty, error, progress, button
 * enabling and closing.
 */
package unnamed

interface ConfirmationView : PresenterHolder<CardActionsView> {
    override fun showError()
    fun showConfirmation(title: String, message: String, action: String)
    fun showEmptyState()
    fun setButtonsEnabled(confirmEnabled: Boolean, cancelEnabled: Boolean)
    fun setProgressVisible(visible: Boolean)
    fun close()
}
