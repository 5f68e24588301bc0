package unnamed

/**
 * Interface for a dialog showing a loader, a success or a result.
 */
interface ContractDialogView : BaseView<CardSettingsView3> {
    /**
     * Shows the loading dialog.
     */
    fun showLoader()

    /**
     * Show the success dialog.
     */
    fun showSuccess()

    /**
     * Show the dialog with the given title and status.
     */
    fun showDialog(title: String, status: CardBlockingEntryPoint, success: Boolean)
}
