/*
 * Collects a phone number and a name for a new person-to-person payee and forwards every edit of
 * either field to the presenter, which drives the screen back through the view callbacks. onInit
 * sets a cancelled result by default, attaches input filters and text watchers, focuses the name
 * field with the keyboard shown, then asks the presenter to prefill. The presenter later calls
 * validatePhoneNumber and formatPhoneNumber, and ends the screen through closeScreen or showError.
 */
package fr.lantabex.pulsar.transfer.ui.ptopnewpayee

import android.app.Activity
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.PhoneNumberFormatter
import unnamed.R
import unnamed.SeparatorInputFilter
import unnamed.TransferPtoPNewPayeeBinding
import unnamed.ContractView7
import unnamed.TransferPtoPNewPayeePresenterContract
import unnamed.addClearAction
import unnamed.hideKeyboard

class TransferPtoPNewPayeeActivity : MvpActivity<ContractView7, TransferPtoPNewPayeePresenterContract>(),
    ContractView7 {

    override val layoutId = R.layout.transfer_ptop_new_payee

    override val presenter: TransferPtoPNewPayeePresenterContract by inject()
    private val payeeFilters: SeparatorInputFilter by inject()
    private val binding by lazy(LazyThreadSafetyMode.NONE) { TransferPtoPNewPayeeBinding.inflate(layoutInflater) }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        tagger.tag("virements_application_Pageload_modal-saisienouveaucontact")
        initToolbar(false)

        // Sets a default result, so leaving by back or by closeScreen reports RESULT_CANCELED to
        // the caller; only showError replaces it.
        setResult(Activity.RESULT_CANCELED, this.intent)

        binding.transferPayeePhoneNumber.addClearAction()
        binding.transferPayeeItemPhoneNumber.filters += payeeFilters.shortFilters
        binding.transferPayeeItemPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                // Removes any earlier validation error as soon as the number is edited, before the
                // presenter sees the new text.
                clearPhoneError()
                presenter.onPhoneNumberChanged(text)
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.transferPayeeItemName.filters += payeeFilters.shortFilters
        binding.transferPayeeItemName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                presenter.onNameChanged(text)
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Together with the visible soft input mode below, this opens the screen with the keyboard
        // up on the name field.
        binding.transferPayeeItemName.requestFocus()
        binding.validateAction.setOnClickListener {
            presenter.onSubmit()
        }
        // The button starts disabled; setLoading is the only place in this screen that changes it.
        binding.validateAction.isEnabled = false
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // Runs after the watchers are attached, so the setText calls in showContractDetails
        // trigger them and the presenter receives the prefilled values as ordinary edits.
        presenter.prefillFromTransfer()
    }

    override fun setLoading(isLoading: Boolean) {
        binding.validateAction.isEnabled = isLoading
    }

    override fun showContractDetails(phoneNumber: String, name: String) {
        binding.transferPayeeItemPhoneNumber.setText(phoneNumber)
        binding.transferPayeeItemName.setText(name)
    }

    override fun closeScreen() {
        // Hides the keyboard before finishing so it does not stay open over the previous screen.
        hideKeyboard()
        finish()
    }

    override fun showError() {
        hideKeyboard()
        setResult(Activity.RESULT_OK, this.intent)
        finish()
    }

    // Shows an error on the phone number field and focuses it when the number is not valid.
    override fun validatePhoneNumber(): Boolean {
        clearPhoneError()
        return if (binding.transferPayeeItemPhoneNumber.isValidPhoneNumber()) {
            true
        } else {
            binding.transferPayeePhoneNumber.error = getString(R.string.transfer_error_recipient_phone)
            binding.transferPayeeItemPhoneNumber.requestFocus()
            false
        }
    }

    override fun formatPhoneNumber(phoneNumber: String): String {
        // stripSeparators keeps only dialable characters, so "06 12-34" becomes "061234". Its
        // platform-typed result is replaced by an empty string when null.
        var number = PhoneNumberUtils.stripSeparators(phoneNumber)
        if (number == null) number = ""
        return PhoneNumberFormatter.formatWithCountryCode(number, "")
    }

    private fun clearPhoneError() {
        binding.transferPayeePhoneNumber.error = null
    }
}
