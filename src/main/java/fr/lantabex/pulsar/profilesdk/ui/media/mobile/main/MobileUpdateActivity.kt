/*
 * Lets the user enter a new mobile number with a country picker. Each edit is validated by the
 * presenter, which enables submit through showDetails, and submitting pushes both country codes
 * and the number to the presenter. The presenter's replies route elsewhere: hideContent opens
 * openMobileUpdateSuccess, showEmptyState the functional operatory mode, showRetry
 * openMobileUpdateBirth, and showLoading the technical operatory mode after the step-up view
 * closes. The country codes and the typed number are read live from the widgets on each access.
 */
package fr.lantabex.pulsar.profilesdk.ui.media.mobile.main

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.widget.doAfterTextChanged
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.ui.utils.setInputFilters
import org.koin.android.ext.android.inject
import unnamed.ActivityUpdateBinding
import unnamed.MediaUsage
import unnamed.MediaValidation
import unnamed.Message
import unnamed.ProviderView
import unnamed.R
import unnamed.ProfileMediaResourceIds
import unnamed.UiState
import unnamed.UpdatePresenter
import unnamed.addClearAction
import unnamed.attachScrollElevation
import unnamed.getMobilePhoneInfoUser
import unnamed.hideKeyboard
import unnamed.openFunctionalOperatoryMode
import unnamed.openMobileUpdateBirth
import unnamed.openMobileUpdateSuccess
import unnamed.openTechnicalOperatoryMode
import unnamed.setOnDoneActionListener
import unnamed.showToastResource

/**
 * Mobile Update activity
 */
internal class MobileUpdateActivity : MvpActivity<ProviderView, UpdatePresenter>(), ProviderView {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUpdateBinding.inflate(layoutInflater)
    }

    override val presenter: UpdatePresenter by inject()

    override val titleResId = ProfileMediaResourceIds.title

    /**
     * Pushes both country codes before the phone, so the presenter already holds the current
     * country when setPhone runs.
     */
    private fun submitPhone() {
        hideKeyboard()
        presenter.setCountryPhoneCode(countryPhoneCode)
        presenter.setCountryCode(selectedCountryCode)
        presenter.setPhone(phoneInput)
    }

    /**
     * Replaces the field text and moves the cursor to its end; setText also fires
     * doAfterTextChanged, so the presenter revalidates the new value.
     */
    private fun setPhoneText(value: String) {
        binding.mobileEditText.setText(value)
        binding.mobileEditText.setSelection(value.length)
    }

    override fun onStepUpResult(stepUpResult: UiState) {
        // Empty counts as success, Initial and Loading as cancelled, and ErrorState is passed on
        // with its details.
        when (stepUpResult) {
            is UiState.Empty -> presenter.onStepUpSuccess()
            is UiState.Initial, is UiState.Loading -> presenter.onStepUpCancelled()
            is UiState.ErrorState -> presenter.onStepUpError(stepUpResult)
        }
    }

    override fun showMessage(mobilePhone: String) {
        // Strips the selected country phone code when present; a number starting with + but
        // carrying another code is rejected with a toast and clears the field; anything else loses
        // its first character. With code 33, both "33612" and "0612" become "612".
        val message = when {
            mobilePhone.startsWith(countryPhoneCode) -> {
                mobilePhone.removePrefix(countryPhoneCode)
            }
            mobilePhone.startsWith("+") -> {
                showInvalidPhoneError()
                ""
            }
            else -> {
                mobilePhone.drop(1)
            }
        }
        setPhoneText(message)
    }

    override fun onInit(savedState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(false)
        binding.dock.attachScrollElevation(binding.scrollView)

        binding.mobileEditText.apply {
            doAfterTextChanged {
                // Every edit goes to the presenter, which answers through showDetails to enable
                // submit and set the field error.
                presenter.onPhoneChanged(it.toString())
            }
            setOnDoneActionListener {
                // The keyboard done action submits only while the button is enabled, so it cannot
                // bypass validation.
                if (binding.submitButton.isEnabled) {
                    submitPhone()
                }
            }
        }

        binding.mobileInput.addClearAction()

        binding.countryCodePicker.setOnChangedCountry {
            // Changing country clears the number and disables submit until the presenter validates
            // new input under the new codes; the field is capped at 13 characters.
            binding.mobileEditText.text?.clear()
            binding.mobileEditText.setInputFilters(InputFilter.LengthFilter(13))
            presenter.setCountryPhoneCode(countryPhoneCode)
            presenter.setCountryCode(selectedCountryCode)
            binding.submitButton.isEnabled = false
        }

        binding.mobileInput.addClearAction()

        binding.submitButton.setOnClickListener { submitPhone() }

        // True only when the intent's phone info has PROFESSIONAL usage; missing info gives false.
        presenter.setProfessional(
            intent.getMobilePhoneInfoUser()?.usage == MediaUsage.PROFESSIONAL
        )
    }

    override fun hideContent() {
        openMobileUpdateSuccess()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun showEmptyState() {
        openFunctionalOperatoryMode()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun showText(title: Message) {
        val currentMobilePhone = intent.getMobilePhoneInfoUser()?.reference.orEmpty()
        // With no current phone in the intent, the title, the hint and the current-number line
        // keep their layout state.
        if (currentMobilePhone.isNotEmpty()) {
            presenter.setCurrentPhone(currentMobilePhone)
            binding.currentMobilePhone.run {
                visibility = View.VISIBLE
                text = getString(R.string.currentMobilePhoneFormat, currentMobilePhone)
            }

            binding.titleText.text = title.resolveToString(this)
            binding.mobileInput.hint = getString(R.string.mobileHint)
        }
    }

    override fun showRetry() {
        // The country code from the intent falls back to an empty string, and no result is set
        // before finishing.
        openMobileUpdateBirth(
            countryPhoneCode,
            phoneInput,
            intent.getMobilePhoneInfoUser()?.phoneCountryCode ?: ""
        )
        finish()
    }

    override fun onResume() {
        super.onResume()
        binding.mobileEditText.requestFocus()
    }

    override fun navigateBack() {
        // Disabled before submitting, so a second tap cannot send again while the request runs.
        binding.submitButton.isEnabled = false
        presenter.onSubmit(phoneInput)
    }

    override fun showDetails(mediaValidation: MediaValidation) {
        binding.submitButton.isEnabled = mediaValidation.isValid
        // A null error resource clears the field error.
        binding.mobileInput.error = mediaValidation.error?.run(::getString)
    }

    private val selectedCountryCode: String
        get() = binding.countryCodePicker.selectedCountryCode

    private val phoneInput: String
        get() = binding.mobileEditText.text.toString()

    override fun hideLoading() {
        binding.stepUpView.showResourceMessage(R.string.errorRes)
    }

    private val countryPhoneCode: String
        get() = binding.countryCodePicker.selectedCountryPhoneCode

    private fun showInvalidPhoneError() {
        showToastResource(R.string.invalidPhone).show()
    }

    override fun setActionsEnabled(enabledActions: Boolean, enabledCountries: Boolean) {
        binding.countryCodePicker.updateDisplay(enabledActions, enabledCountries)
    }

    override fun showLoading() {
        binding.stepUpView.dismiss {
            openTechnicalOperatoryMode()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
