/*
 * Holds the phone contacts shown in the payee picker. Contacts streamed from a ContactsLoader are
 * added to a list, and text given to showMessage goes through an AsyncFilterWrapper, whose results
 * arrive in onFilterResult and replace that list. Every change ends in refreshContactList, which
 * sorts by accent-free name, drops duplicate ids, shows the list or the empty state, and hides the
 * loader. Picking a phone number builds a phone-number TransferAccount, stores it as the creditor
 * in TransferCreationUseCase, and finishes the view.
 */
package fr.lantabex.pulsar.transfer.ui.ptoppayeecontactlist

import fr.lantabex.pulsar.sdk.domain.model.IdType
import java.text.Normalizer
import unnamed.AsyncFilterWrapper
import unnamed.BasePresenter
import unnamed.ContactsLoader
import unnamed.ItemSearchFilter
import unnamed.PhoneContact
import unnamed.SchedulerProvider
import unnamed.FilterResultCallback
import unnamed.SeparatorInputFilter
import unnamed.TransferAccount
import unnamed.TransferCreditorType
import unnamed.TransferCreationUseCase
import unnamed.TransferPtoPPayeeContactListPresenter
import unnamed.TransferPtoPPayeeContactListView

class PayeeContactListPresenter(
    scheduler: SchedulerProvider,
    private val editTextUtils: SeparatorInputFilter,
    private val transferCreationUseCase: TransferCreationUseCase,
) : BasePresenter<TransferPtoPPayeeContactListView>(scheduler), TransferPtoPPayeeContactListPresenter,
    FilterResultCallback<PhoneContact> {

    private var contacts = arrayListOf<PhoneContact>()
    /**
     * The wrapper is built with the list as it is at construction, and filtered results are
     * reported back to this presenter as the callback.
     */
    private val contactList = AsyncFilterWrapper(contacts, this, ItemSearchFilter())

    override fun onFilterResult(filteredList: List<PhoneContact>) {
        contacts = filteredList.toMutableList() as ArrayList<PhoneContact>
        refreshContactList()
    }

    override fun showMessage(text: String?) {
        contactList.filter(text)
    }

    override fun onViewReady() {
        view.showLoading()
        view.loadContacts()
    }

    override fun openNewPayee() {
        view.openContactPicker()
    }

    private fun hideLoading() {
        view.hideLoading()
    }

    override fun showDialog(contactResolver: ContactsLoader) {
        // Each loaded contact is appended as it arrives, and the list is redrawn only once, after
        // loading completes. Load errors are logged, and whatever was loaded is then shown.
        contactResolver.contacts.execute(
            onNext = { contacts.add(it) },
            onComplete = { refreshContactList() },
            onError = {
                ErrorLogger(it)
                refreshContactList()
            }
        )
    }

    override fun contactClicked(contact: PhoneContact) {
        // A contact with exactly one number needs no choice and is used straight away. Zero or
        // several numbers open the details view instead.
        if (contact.phoneNumberList.size == 1) {
            showRecipientWithIban(contact, contact.phoneNumberList[0])
        } else {
            view.showContactDetails(contact)
        }
    }

    override fun showRecipientWithIban(contact: PhoneContact, phoneNumber: String) {
        transferCreationUseCase.setAccountCreditor(createTransferRequest(contact, phoneNumber))
        view.finishWithResult()
    }

    private fun refreshContactList() {
        // Sorting by the accent-free name puts a name such as "Élodie" among the other E names,
        // instead of after "Zoé" as raw char codes would.
        if (contacts.size > 1) {
            contacts.sortBy { removeDiacritics(it.name) }
        }
        if (contacts.isNotEmpty()) {
            // distinctBy keeps the first contact for each id, in sorted order. Only the list
            // handed to the view is deduplicated, and the stored list keeps every entry.
            view.showContacts(contacts.distinctBy { it.id })
        } else {
            view.displayEmptyContactList()
        }
        hideLoading()
    }

    /**
     * The id is the number as formatted by the view, while labelName keeps the raw number. The
     * owner label is the contact name with allowedCharsRegex matches removed, cut to at most 30
     * characters.
     */
    private fun createTransferRequest(contact: PhoneContact, phoneNumber: String) = TransferAccount(
        id = view.formatPhoneNumber(phoneNumber),
        idType = IdType(TransferCreditorType.PHONE_NUMBER.code, ""),
        labelName = phoneNumber,
        ownerLabelName = editTextUtils.allowedCharsRegex.replace(contact.name, "").take(30)
    )

    /**
     * NFD splits an accented letter into its base letter followed by combining marks, which the
     * regex deletes, so "é" becomes "e".
     */
    private fun removeDiacritics(stringToTransform: String): String {
        return Normalizer.normalize(stringToTransform, Normalizer.Form.NFD)
            .replace("[\\p{InCombiningDiacriticalMarks}]".toRegex(), "")
    }
}
