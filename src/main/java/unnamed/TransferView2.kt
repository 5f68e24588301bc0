package unnamed

/**
 * View driven by TransferPresenter: recipient with optional IBAN, loading, messages, contacts
 * dialog.
 */
interface TransferView2: ViewPresenter<TransferPresenter> {

    fun showRecipient(recipient: PhoneContact)

    fun showRecipientWithIban(recipient: PhoneContact, iban: String)

    fun showLoading()

    fun hideLoading()

    fun showMessage(message: String?)

    fun showDialog(contactsLoader: ContactsLoader)
}
