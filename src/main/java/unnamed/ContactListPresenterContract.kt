/*
 * Presenter contract for a ContactListScreen, adding refresh and close actions.
 */
package unnamed

interface ContactListPresenterContract : ViewPresenter<ContactListScreen> {
    fun onRefresh()
    fun onClose()
}
