package unnamed

/**
 * View contract for the confirmation screen, bound to a DocumentsBlueActivatedView presenter.
 */
interface ConfirmationView3 : BaseView<DocumentsBlueActivatedView> {
    fun showMessage(message: String)
    fun close()
}
