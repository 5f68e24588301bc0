package unnamed

/**
 * Presenter of the PtoP contact list: starts the loading, filters on the search text and sets the
 * chosen contact's number as the transfer's creditor.
 */
interface TransferPtoPPayeeContactListPresenter : ViewPresenter<TransferPtoPPayeeContactListView> {
    fun onViewReady()
    fun openNewPayee()
    fun contactClicked(contact: PhoneContact)
    fun showDialog(contactResolver: ContactsLoader)
    fun showRecipientWithIban(contact: PhoneContact, phoneNumber: String)
    fun showMessage(text: String?)
}
