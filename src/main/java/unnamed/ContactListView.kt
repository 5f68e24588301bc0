package unnamed

/**
 * Adds refresh and close callbacks to the ViewPresenter contract for ContactListScreen.
 */
interface ContactListView : ViewPresenter<ContactListScreen> {
    fun onRefresh()
    fun onClose()
}
