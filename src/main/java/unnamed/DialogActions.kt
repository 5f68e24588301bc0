package unnamed

/**
 * Callbacks of a dialog's buttons and of its dismissal.
 */
interface DialogActions {
    fun onConfirm()
    fun onCancel()
    fun onDismiss()
}
