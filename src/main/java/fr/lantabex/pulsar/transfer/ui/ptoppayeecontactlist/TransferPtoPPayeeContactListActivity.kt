/*
 * Lists the device's phone contacts as payee candidates and lets the user pick one number or
 * create a new payee. The presenter drives the screen: after onViewReady it asks for loadContacts,
 * showLoading, showContacts or displayEmptyContactList. Tapping a contact opens a bottom sheet of
 * that contact's numbers, whose choice goes back to the presenter. The new payee screen is started
 * through an activity result launcher; when it returns RESULT_OK, this screen also finishes with
 * RESULT_OK, so the result travels on to this screen's caller. Search text from the toolbar is
 * forwarded to the presenter.
 */
package fr.lantabex.pulsar.transfer.ui.ptoppayeecontactlist

import android.app.Activity
import android.app.SearchManager
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.getSystemService
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.AccountDebitListInfo
import unnamed.ContactItem
import unnamed.ContactPickerHelper
import unnamed.ContactsLoader
import unnamed.ItemAdapter
import unnamed.PhoneContact
import unnamed.PhoneNumberFormatter
import unnamed.R
import unnamed.TransferNavigator
import unnamed.TransferPtoPPayeeContactListBinding
import unnamed.TransferPtoPPayeeContactListBottomSheetBinding
import unnamed.TransferPtoPPayeeContactListPresenter
import unnamed.TransferPtoPPayeeContactListView
import unnamed.addDefaultDecoration
import unnamed.attachScrollElevation
import unnamed.createViewDialog

class TransferPtoPPayeeContactListActivity :
    MvpActivity<TransferPtoPPayeeContactListView, TransferPtoPPayeeContactListPresenter>(),
    TransferPtoPPayeeContactListView,
    SearchView.OnQueryTextListener {

    override val presenter: TransferPtoPPayeeContactListPresenter by inject()
    private val contactAdapter = ItemAdapter<PhoneContact>()
    private val searchHelper: ContactPickerHelper by inject()
    private val binding by lazy(LazyThreadSafetyMode.NONE) { TransferPtoPPayeeContactListBinding.inflate(layoutInflater) }
    private var searchView: SearchView? = null

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        tagger.tag("virements_application_Pageload_modal-contacts")
        // Default result, so a plain back press reports RESULT_CANCELED; finishWithResult replaces
        // it.
        setResult(Activity.RESULT_CANCELED, this.intent)
        initToolbar(true)

        binding.newRecipient.setOnClickListener { presenter.openNewPayee() }

        presenter.onViewReady()

        binding.ptopPayeeContactListButtonContainer.attachScrollElevation(binding.recyclerViewContactList)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.transfer_contact_list_menu, menu)
        setupSearchMenu(menu)
        return super.onCreateOptionsMenu(menu)
    }

    private fun setupSearchMenu(menu: Menu) {
        // If the search service is unavailable, null searchable info is passed and the view still
        // works as a plain query field.
        val searchManager = getSystemService<SearchManager>()
        val searchMenuItem = menu.findItem(R.id.action_search)
        val searchView = searchMenuItem.actionView as SearchView
        searchView.setSearchableInfo(searchManager?.getSearchableInfo(componentName))
        searchHelper.setupSearchView(this, searchView, this)
        // Set after the helper's setup so this activity is the listener that ends up on the search
        // view. The view is kept for clearFocus on submit.
        searchView.setOnQueryTextListener(this)
        this.searchView = searchView
    }

    override fun loadContacts() {
        presenter.showDialog(ContactsLoader(contentResolver))
    }

    override fun showContacts(contactList: List<PhoneContact>) {
        binding.recyclerViewContactList.apply {
            addDefaultDecoration()
            adapter = contactAdapter
        }
        binding.recyclerViewContactList.visibility = View.VISIBLE
        binding.accountListNoContentMessage.visibility = View.GONE
        // Each contact becomes an item whose click calls presenter.contactClicked with that
        // contact.
        contactAdapter.replaceAll(contactList.map { contact ->
            ContactItem(contact, presenter::contactClicked)
        })
    }

    override fun displayEmptyContactList() {
        binding.recyclerViewContactList.visibility = View.GONE
        with(binding.accountListNoContentMessage) {
            visibility = View.VISIBLE
            setTitle(getString(AccountDebitListInfo.PTOP_CONTACT_LIST.titleRes))
            setInformation(getString(AccountDebitListInfo.PTOP_CONTACT_LIST.infoRes))
            setImage(AccountDebitListInfo.PTOP_CONTACT_LIST.imageRes)
        }
    }

    override fun showContactDetails(contact: PhoneContact) {
        // The sheet gets one tappable row per number; a contact with no numbers shows only its
        // name.
        val bottomSheetLayout = TransferPtoPPayeeContactListBottomSheetBinding.inflate(layoutInflater)
        val bottomSheetRoot = bottomSheetLayout.root
        val dialog = createViewDialog(this, bottomSheetRoot)
        bottomSheetLayout.contactName.text = contact.name
        contact.phoneNumberList.forEach { phone ->
            val textView = layoutInflater.inflate(
                R.layout.transfer_ptop_payee_phone_item,
                binding.contactListLayout as ViewGroup,
                false
            ) as TextView
            textView.text = PhoneNumberFormatter.formatGrouped(phone)
            textView.setOnClickListener {
                // Dismisses the sheet first so it is gone before the presenter moves on with the
                // chosen contact and number.
                dialog.dismiss()
                presenter.showRecipientWithIban(contact, phone)
            }
            bottomSheetLayout.recipientPhones.addView(textView)
        }
        dialog.show()
    }

    /**
     * Registered as a property initializer because AndroidX requires registration before the
     * activity is started.
     */
    private val contactPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleResultCode(result.resultCode)
        }

    /**
     * Only RESULT_OK from the new payee screen closes this list; any other code leaves the user on
     * the list.
     */
    private fun handleResultCode(resultCode: Int) = when (resultCode) {
        Activity.RESULT_OK -> {
            finishWithResult()
        }
        else -> {
        }
    }

    override fun showLoading() {
        binding.transferLoader.showRes(R.string.transfer_contact_list_loading)
        // Hides both the list and the empty message while loading. hideLoading only removes the
        // loader, so showContacts or displayEmptyContactList must set the visible content
        // afterwards.
        binding.recyclerViewContactList.visibility = View.GONE
        binding.accountListNoContentMessage.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.transferLoader.hide()
    }

    override fun finishWithResult() {
        setResult(Activity.RESULT_OK, this.intent)
        finish()
    }

    /**
     * Unlike the new payee screen, the number is passed to the formatter without stripping
     * separators first.
     */
    override fun formatPhoneNumber(phoneNumber: String): String = PhoneNumberFormatter.formatWithCountryCode(phoneNumber, "")

    override fun openContactPicker() {
        // Uses the launcher, so the new payee screen's result comes back to handleResultCode.
        TransferNavigator.openPtoPNewPayeeForResult(this, contactPickerLauncher)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // The possibly null query goes straight to the presenter; returning true marks the submit
        // as handled, so the search view takes no default action.
        presenter.showMessage(query)
        searchView?.clearFocus()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Every keystroke is forwarded the same way, including a null or empty text when the field
        // is cleared.
        presenter.showMessage(newText)
        return true
    }
}
