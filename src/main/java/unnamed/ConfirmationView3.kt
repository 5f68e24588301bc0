package unnamed

/**
 * View contract for the confirmation screen, bound to a PinConfirmationView presenter.
 */
interface ConfirmationView3 : BaseView<PinConfirmationView> {
    fun showMessage(message: String)
    fun close()
}
