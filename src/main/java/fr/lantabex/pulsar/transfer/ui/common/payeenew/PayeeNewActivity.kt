/*
 * Abstract screen for adding a payee from an IBAN and a name: it forwards user edits, focus
 * changes and clicks to an injected presenter, and implements the view callbacks that presenter
 * uses to drive the form. onInit shows the form with a disabled action button and passes the
 * intent's prefilled flag to the presenter. The field listeners are only installed when the
 * presenter calls setIbanAllowedCountryCodes, which also stores the country list that
 * checkIfIbanIsValid reads later. A single validateButton is reused for every action, and the
 * loader and form content take turns being visible through setLoading.
 */
package fr.lantabex.pulsar.transfer.ui.common.payeenew

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes

import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

import org.koin.android.ext.android.inject

import unnamed.Message
import unnamed.IbanScore
import unnamed.IconResIds
import unnamed.PayeeNewBinding
import unnamed.PayeeNewLabels
import fr.lantabex.pulsar.transfer.ui.common.payeenew.PayeeNewPresenter
import unnamed.ResourceStrings
import unnamed.SeparatorInputFilter
import unnamed.TransferNavigator
import unnamed.addClearAction
import unnamed.hideKeyboard
import unnamed.setEndIconFromResource

abstract class PayeeNewActivity : MvpActivity<PayeeNewView, PayeeNewPresenter>(),
    PayeeNewView {

    /**
     * Created on first access, which is setContentView in onInit; the NONE mode skips locking, so
     * it must only be read from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PayeeNewBinding.inflate(layoutInflater)
    }

    private val ibanFilter: SeparatorInputFilter by inject()

    override val presenter: PayeeNewPresenter by inject()

    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts, as the result API requires; results go to onCountryResult.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onCountryResult(result.resultCode, result.data)
        }

    private val switchCheckedListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked -> onSwitchChecked(isChecked) }

    private val ibanFocusChangedListener =
        View.OnFocusChangeListener { _, hasFocus -> onIbanFocusChanged(hasFocus) }

    /**
     * Leaving the IBAN field, and not only pressing a button, triggers presenter.onSubmit.
     */
    private fun onIbanFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            presenter.onSubmit()
        }
    }

    private val submitClickListener = View.OnClickListener { onSubmitClicked() }

    /**
     * Empty until setIbanAllowedCountryCodes runs, so any checkIfIbanIsValid call made earlier
     * passes an empty list.
     */
    private var allowedCountryCodes: List<String> = emptyList()

    override fun showStepUpSuccess() {
        presenter.showLoader()
    }

    private fun onSubmitClicked() {
        presenter.goBack()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true)

        showSubmitButton()

        // Defaults to false when the extra is absent, which counts as manual entry and is tagged
        // as such below.
        val hasIntentData = intent.getBooleanExtra("TRANSFER_INTENT_PAYEE_PRE_FILLED_IBAN", false)

        if (!hasIntentData) {
            tagger.tag(
                "virements_application_Pageload_ajoutbeneficiaire-1-saisie",
                "ajoutBeneficiaireMethode" to "saisie manuelle"
            )
        }

        // The same flag decides the presenter's save-button state, so a prefilled IBAN starts
        // enabled while manual entry starts disabled.
        presenter.setSaveButtonEnabled(hasIntentData)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.validateButton.isEnabled = enabled
    }

    override fun hideSwitch() {
        binding.transferPayeeItemSwitch.visibility = View.GONE
    }

    /**
     * Each call adds another pair of text watchers on top of any earlier ones, because
     * addTextChangedListener appends rather than replaces.
     */
    override fun setIbanAllowedCountryCodes(ibanAllowedCountryCodes: List<String>) {
        allowedCountryCodes = ibanAllowedCountryCodes
        binding.transferPayeeIban.addClearAction()
        binding.transferPayeeItemIban.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            // Every edit first clears the error and hides the scan warning, then sets the country
            // error only if the IBAN is not allowed. The presenter is notified in both cases.
            override fun afterTextChanged(editable: Editable?) {
                val iban = editable.toString()

                resetIbanInput(true)
                // Checks the list captured from this call's parameter, not the allowedCountryCodes
                // field.
                if (!binding.transferPayeeItemIban.isAllowedIban(iban, ibanAllowedCountryCodes)) {
                    binding.transferPayeeIban.error = getString(ResourceStrings.ibanCountryNotAllowedError)
                    binding.scanIbanWarningInformation.visibility = View.GONE
                }

                presenter.showPayeeName(iban)
            }
        })
        binding.transferPayeeItemIban.setOnFocusChangeListener(ibanFocusChangedListener)
        binding.transferPayeeName.addClearAction()
        // Appends the short filters to whatever filters the layout already set, so those are kept.
        binding.transferPayeeItemName.filters =
            binding.transferPayeeItemName.filters + ibanFilter.shortFilters
        binding.transferPayeeItemName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val name = editable.toString()
                presenter.showError(name)
            }
        })
        binding.transferPayeeItemSwitch.setOnCheckedChangeListener(switchCheckedListener)
        binding.transferPayeeItemSwitch.setSafeChecked(false)

        // Focuses the IBAN field and asks for the soft keyboard so typing can start immediately.
        binding.transferPayeeItemIban.requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // A tap on the country field goes through submitClickListener, which calls
        // presenter.goBack.
        binding.payeeCountryField.setOnClickListener(submitClickListener)
    }

    private fun onSwitchChecked(isChecked: Boolean) {
        presenter.setLoading(isChecked)
    }

    /**
     * The end icon is set on every call, whether the field is being shown or hidden.
     */
    override fun setCountryVisible(visibility: Boolean) {
        binding.transferPayeeCountry.visibility =
            if (visibility) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.transferPayeeCountry.setEndIconFromResource(
            IconResIds.countryEndIcon,
            ResourceStrings.countryEndIconDescription
        )
    }

    /**
     * With true, the form content is shown only in the loader's hide callback, so the two are not
     * visible together. With false, the content is hidden right away and the loader is left as it
     * is.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.transferLoader.hide { setContentVisible(true) }
        } else {
            setContentVisible(false)
        }
    }

    override fun setCountry(country: String) {
        binding.payeeCountryField.setText(country)
    }

    /**
     * Clears only the error text here, not the scan warning, because resetIbanInput defaults to
     * false. The branches are checked in order, so when an IBAN fails validation because of its
     * country, the country error wins over errorMessage. The analytics event is sent only when
     * isInitCheck is true.
     */
    override fun checkIfIbanIsValid(@StringRes errorMessage: Int, isInitCheck: Boolean): Boolean {
        resetIbanInput()
        // Declared without a value; each when branch assigns it exactly once, so it is always set
        // by the time the tag call reads it.
        val eventName: String
        val isIbanValid = when {
            binding.transferPayeeItemIban.isValidIban(allowedCountryCodes = allowedCountryCodes) -> {
                eventName = "virements_application_pageload_saisie-successcanautomatique"
                true
            }
            !binding.transferPayeeItemIban.isAllowedIban(allowedCountryCodes = allowedCountryCodes) -> {
                eventName = "virements_application_pageload_saisie-echecscanautomatique"
                binding.transferPayeeIban.error =
                    getString(ResourceStrings.ibanCountryNotAllowedError)
                binding.scanIbanWarningInformation.visibility = View.GONE
                false
            }
            else -> {
                eventName = "virements_application_pageload_saisie-echecscanautomatique"
                binding.transferPayeeIban.error = getString(errorMessage)
                binding.scanIbanWarningInformation.visibility = View.GONE
                false
            }
        }
        if (isInitCheck) {
            tagger.tag(eventName)
        }
        return isIbanValid
    }

    /**
     * The warning is made visible last because setText on the IBAN field fires its watcher, which
     * hides the warning through resetIbanInput(true).
     */
    override fun showIbanScore(ibanScore: IbanScore) {
        binding.transferPayeeItemIban.setText(ibanScore.iban)
        binding.transferPayeeItemName.setText(ibanScore.name)
        binding.scanIbanWarningInformation.visibility = View.VISIBLE
    }

    /**
     * The retry button restores the form with setLoading(true), then rebinds the validate label
     * and action through showSubmitButton.
     */
    override fun showError(error: String) {
        tagger.tag("virements_application_Pageload_echecajoutbeneficiaire")
        binding.transferLoader.showError(error) {
            showActionButton(ResourceStrings.actionLabel) {
                setLoading(true)
                showSubmitButton()
            }
        }
    }

    override fun hideLoader() {
        binding.transferLoader.hide()
    }

    /**
     * Hides the form content first, then shows the loader in its place.
     */
    override fun showLoader() {
        setLoading(false)
        binding.transferLoader.showRes()
    }

    /**
     * Also closes the keyboard so it does not cover the loader message.
     */
    override fun showLoaderWithMessage(@StringRes labelId: Int) {
        hideKeyboard()
        setLoading(false)
        binding.transferLoader.showRes(labelId)
    }

    override fun showActivationConfirmation(
        payeeName: String,
        activationDate: String,
        activationTime: String,
        isAccountHolder: Boolean,
        buttonAction: () -> Unit
    ) {
        tagger.tag(
            "virements_application_Pageload_succesajoutbeneficiaire",
            "titulaireCompteBeneficiaire" to if (isAccountHolder) "titulaire" else "non titulaire"
        )

        val titleStringId = ResourceStrings.activationDateTimeMessage
        // For example, an empty activationTime selects the date-only message with two arguments,
        // and a non-empty one selects the date-and-time message with three.
        val titleText =
            if (activationTime.isNotEmpty()) {
                getString(titleStringId, payeeName, activationDate, activationTime)
            } else {
                getString(ResourceStrings.activationDateMessage, payeeName, activationDate)
            }
        binding.transferLoader.showSuccess(
            text = getString(ResourceStrings.activationTitle),
            description = titleText
        ) {
            showActionButton(ResourceStrings.actionLabel) { buttonAction.invoke() }
        }
    }

    override fun showSuccessMessage(
        title: Message,
        subtitle: Message?,
        isAccountHolder: Boolean,
        buttonAction: () -> Unit
    ) {
        tagger.tag(
            "virements_application_Pageload_succesajoutbeneficiaire",
            "titulaireCompteBeneficiaire" to if (isAccountHolder) "titulaire" else "non titulaire"
        )

        // A null subtitle is passed on as a null description.
        binding.transferLoader.showSuccess(
            text = title.resolveToString(this),
            description = subtitle?.resolveToString(this)
        ) {
            showActionButton(ResourceStrings.actionLabel) { buttonAction.invoke() }
        }
    }

    /**
     * Returns the reference to the caller under a fixed extra key with RESULT_OK, then closes the
     * screen.
     */
    override fun finishWithReference(reference: String) {
        val data = Intent().apply {
            putExtra("TRANSFER_INTENT_PAYEE_NEW_ACTION_REF", reference)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    override fun setLabels(transferPayeeNew: PayeeNewLabels) {
        binding.headerBox.setTitle(getString(transferPayeeNew.title))
        binding.transferPayeeIban.hint = getString(transferPayeeNew.accountHint)
        binding.transferPayeeName.hint = getString(transferPayeeNew.nameHint)
    }

    override fun pickPayeeContact(countryCode: String?) {
        TransferNavigator.navigateToPayeeCountrySelection(activity = this, launcher = activityResultLauncher, payeeCountry = countryCode)
    }

    /**
     * Cancelled results are ignored. If the extra is missing, the presenter receives null.
     */
    private fun onCountryResult(resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.showNameError(intent?.getStringExtra("TRANSFER_INTENT_PAYEE_COUNTRY_CODE"))
        }
    }

    /**
     * Always clears the IBAN error. The scan warning is hidden only when the caller asks for it.
     */
    private fun resetIbanInput(errorVisibility: Boolean = false) {
        binding.transferPayeeIban.error = null
        if (errorVisibility) {
            binding.scanIbanWarningInformation.visibility = View.GONE
        }
    }

    /**
     * Restores the default state: the button is disabled, carries the validate label, and a click
     * calls presenter.showLoader.
     */
    private fun showSubmitButton() {
        binding.validateButton.isEnabled = false
        val label = ResourceStrings.validateLabel
        showActionButton(label) {
            presenter.showLoader()
        }
    }

    /**
     * Replaces any earlier click action on the shared button and uses the same resource for its
     * text and its content description.
     */
    private fun showActionButton(label: Int, buttonAction: () -> Unit) {
        val actionButton = binding.validateButton
        actionButton.setOnClickListener { buttonAction.invoke() }
        actionButton.setText(label)
        actionButton.contentDescription = getString(label)
        binding.buttonPayeeNewContainer.visibility = View.VISIBLE
    }

    // The app bar stays in the layout (invisible) while the form content is hidden.
    private fun setContentVisible(isVisible: Boolean) {
        binding.appbar.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        binding.buttonPayeeNewContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.payeeNewContent.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
