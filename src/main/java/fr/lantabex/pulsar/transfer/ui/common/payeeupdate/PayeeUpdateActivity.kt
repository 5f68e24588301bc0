/*
 * Screen for editing an existing payee. It passes the PAYEE_REFERENCE extra to the presenter, and
 * its submit button triggers presenter.clearInput. The button starts disabled. Once the presenter
 * supplies the payee, the name field and owner switch are filled and wired so that each edit goes
 * back to the presenter. Results are shown in a toaster, and hideContent ends the screen with
 * RESULT_OK.
 */
package fr.lantabex.pulsar.transfer.ui.common.payeeupdate

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.PayeeUiModel
import unnamed.PayeeUpdateBinding
import unnamed.PhoneInputView
import unnamed.ResourceStrings
import unnamed.ScreenResources
import unnamed.SecurPassValidationView
import unnamed.SeparatorInputFilter
import unnamed.addClearAction
import unnamed.hideKeyboard

internal abstract class PayeeUpdateActivity :
    MvpActivity<SecurPassValidationView, PhoneInputView>(),
    SecurPassValidationView {

    /**
     * Created on first access, which is setContentView in onInit, and reused by every later view
     * call.
     */
    private val binding: PayeeUpdateBinding by lazy(LazyThreadSafetyMode.NONE) {
        PayeeUpdateBinding.inflate(layoutInflater)
    }

    private val nameFilter: SeparatorInputFilter by inject()

    override val presenter: PhoneInputView by inject()

    /**
     * Forwards the owner switch state to the presenter on every toggle.
     */
    private val checkedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            presenter.setButtonEnabled(isChecked)
        }

    override val screenId: Int = ScreenResources.payeeUpdate

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        tagger.tag("virements_application_Pageload_modificationbeneficiaire")
        setupToolbar(false)

        // A missing extras bundle or key passes null to the presenter.
        presenter.setPhoneNumber(intent.extras?.getString("PAYEE_REFERENCE"))

        binding.submitButton.setOnClickListener {
            presenter.clearInput()
        }

        // The submit button starts disabled and unclickable until the presenter enables it.
        setLoading(false)
    }

    override fun setLoading(isOwner: Boolean) {
        binding.submitButton.isEnabled = isOwner
        binding.submitButton.isClickable = isOwner
    }

    override fun showTransaction(transactionPayee: PayeeUiModel) {
        with(binding) {
            transferPayeeItemName.setText(transactionPayee.name)
            // The switch is set before its listener is attached, and the name before its watcher,
            // so filling the form triggers no presenter callbacks.
            transferPayeeItemSwitch.isChecked = transactionPayee.isOwner
            transferPayeeItemSwitch
                .setOnCheckedChangeListener(checkedChangeListener)
            transferPayeeName.addClearAction()
            // Appends the injected short filters to any filters already on the field.
            transferPayeeItemName.filters += nameFilter.shortFilters
            transferPayeeItemName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // Sends the full field text to the presenter after every change.
                    presenter.showError(p0.toString())
                }
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            })
            transferPayeeItemName.requestFocus()
            transferPayeeItemName
                .setSelection(transferPayeeItemName.text?.length ?: 0)
            if (!transactionPayee.isOwnerEditionEnabled) {
                hideTitularAndSwitch()
            }
        }
    }

    private fun hideTitularAndSwitch() {
        with(binding) {
            textViewTitular.visibility = View.GONE
            transferPayeeItemSwitch.visibility = View.GONE
        }
    }

    override fun finishScreen() {
        hideKeyboard()
        binding.toasterEdition.showResourceMessage(ResourceStrings.payeeUpdated)
    }

    override fun showMessage(message: String) {
        binding.toasterEdition.showMessage(message)
    }

    override fun showAction(buttonAction: () -> Unit) {
        // The action runs through the toaster's dismiss callback.
        binding.toasterEdition.dismiss { buttonAction() }
    }

    override fun hideContent() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showDialog() {
        binding.toasterEdition.dismiss()
    }
}
