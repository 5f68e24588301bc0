package unnamed

/**
 * Presenter of the Paylib (PtoP) transfer form; the list-screen steps come from
 * ScrollableListView, these are the form's own actions.
 */
interface TransferPtoPCreationPresenter : ScrollableListView<TransferPtoPCreationView> {
    fun resetView()
    fun onRetry()
    fun onClose()
    fun onContactsAccessDenied()
    fun onPaylibSelected(clearTransfer: Boolean)
}
