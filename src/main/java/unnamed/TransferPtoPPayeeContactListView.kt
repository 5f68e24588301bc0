package unnamed

/**
 * Phone contact list of the PtoP transfer: loading, the contacts or an empty message, the numbers
 * of one contact, the contact picker, and the result once a recipient is chosen.
 */
interface TransferPtoPPayeeContactListView : PresenterHolder<TransferPtoPPayeeContactListPresenter> {
    fun loadContacts()
    fun showContacts(contactList: List<PhoneContact>)
    fun displayEmptyContactList()
    fun showContactDetails(contact: PhoneContact)
    fun showLoading()
    fun hideLoading()
    fun finishWithResult()
    fun formatPhoneNumber(phoneNumber: String): String
    fun openContactPicker()
}
