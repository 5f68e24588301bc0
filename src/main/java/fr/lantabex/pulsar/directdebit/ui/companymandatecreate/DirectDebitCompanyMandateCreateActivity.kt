/*
 * Runs the screen that collects a company direct debit mandate. State and one-shot effects come
 * from CompanyMandateCreateViewModel. Once a ShowContent state arrives, the code wires the text
 * fields, the frequency radio group, the consent switch and the two buttons. Every text change
 * runs that field's view-model validator, shows the result as the layout error and recomputes
 * whether confirm is enabled. The IBAN and signature date live on the view model, set from the
 * account sheet and the date picker. Confirm, and step-up success, send the gathered
 * CompanyMandateCreate to createMandate.
 */
package fr.lantabex.pulsar.directdebit.ui.companymandatecreate

import unnamed.showSingleChoiceSheetWithTitle
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import java.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionOptions
import unnamed.CompanyMandateCreate
import unnamed.CompanyMandateCreateBinding
import unnamed.DateFormats
import unnamed.DirectDebitAccountUIModel
import unnamed.DirectDebitTitles
import unnamed.Illustrations
import unnamed.MaxDateValidator
import unnamed.MessageOptions
import unnamed.NoOpHolder
import unnamed.NoOpState
import unnamed.NoneBehavior
import unnamed.OpenDateCalendarModel
import unnamed.SequenceType
import unnamed.CompanyMandateCreateState
import unnamed.Message
import unnamed.StringResource
import unnamed.Strings
import unnamed.ToasterError
import unnamed.createRequest
import unnamed.StringResources
import unnamed.getEditTextContent
import unnamed.resolve
import unnamed.addClearAction
import unnamed.setOnNextActionListener
import unnamed.fromEpochMillis
import unnamed.toEpochMillis

class DirectDebitCompanyMandateCreateActivity : MviActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from one
     * thread; here that is the UI thread.
     */
    private val binding: CompanyMandateCreateBinding by lazy(LazyThreadSafetyMode.NONE) {
        CompanyMandateCreateBinding.inflate(layoutInflater)
    }
    private val viewModel: CompanyMandateCreateViewModel by viewModel()

    override val titleResId: Int? get() = DirectDebitTitles.COMPANY_MANDATE_CREATE

    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar()

        // For ToasterError, an empty exceptionMessage is turned into null by takeUnless, so the
        // generic default message is shown in its place.
        observeStates(viewModel) { state ->
            when (state) {
                is CompanyMandateCreateState.ShowContent -> binding.loader.hide { applyAccounts(state.accounts) }
                is NoOpHolder -> binding.loader.showRes(Strings.loading_message)
                is CompanyMandateCreateState.Loading -> binding.toaster.showResourceMessage(Strings.loading_message)
                is ToasterError -> binding.toaster.showMessage(state.exceptionMessage.takeUnless { it.isEmpty() }
                    ?: getString(Strings.error_generic_default_message))
            }
        }

        observeEffects(viewModel) { effect ->
            when (effect) {
                is NoOpState -> showErrorDialog(Strings.no_op_state_message, Illustrations.no_op_state_illustration)
                is NoneBehavior -> showErrorDialog(Strings.none_behavior_message, Illustrations.none_behavior_illustration)
                is OpenDateCalendarModel -> showDatePicker(effect.maximumDate, effect.currentPickedDate)
            }
        }

        // Called after both observers are registered, so whatever start emits already has a
        // handler.
        viewModel.start()
    }

    /**
     * The account sheet opened from the IBAN field uses the accounts list captured here, so its
     * order must match the labels built in showAccountPicker.
     */
    private fun applyAccounts(accounts: List<DirectDebitAccountUIModel>) {
        // No clear action is shown on this field. A tap opens the account sheet and then moves
        // focus to the name field.
        bindTextInput(
            binding.companyMandateIbanLayout,
            showClearAction = false,
            validator = viewModel::validateIban,
            onClick = {
                showAccountPicker(accounts)
                binding.companyMandateNameLayout.requestFocus()
            }
        )
        bindTextInput(
            binding.companyMandateNameLayout,
            validator = viewModel::validateName,
            onNext = { binding.companyMandateIcsLayout.requestFocus() }
        )

        bindTextInput(
            binding.companyMandateIcsLayout,
            validator = viewModel::validateIcs,
            onNext = { binding.companyMandateRumLayout.requestFocus() }
        )

        // Pressing Next on the RUM field asks the view model to open the calendar, so keyboard
        // navigation ends in the date picker effect.
        bindTextInput(
            binding.companyMandateRumLayout,
            validator = viewModel::validateRum,
            onNext = { viewModel.onDatePickerClicked() }
        )

        bindTextInput(
            binding.companyMandateDateLayout,
            validator = viewModel::validateDate,
            onClick = viewModel::onDatePickerClicked
        )

        binding.frequency.group.setOnCheckedChangeListener { _, _ ->
            binding.confirmButton.isEnabled = isFormValid()
        }

        // A tap anywhere on the row flips the switch. The switch listener below then recomputes
        // the confirm button.
        binding.toggle.root.setOnClickListener {
            binding.toggle.switchControl.isChecked =
                !binding.toggle.switchControl.isChecked
        }
        binding.toggle.switchControl.setOnCheckedChangeListener { _, _ ->
            binding.confirmButton.isEnabled = isFormValid()
        }

        binding.confirmButton.setOnClickListener {
            viewModel.createMandate(collectMandateData())
        }
        binding.cancelButton.setOnClickListener { close() }
    }

    /**
     * The validator returns null for a valid value, or a Message that is resolved and shown as the
     * layout error. isFormValid later reads that error text, so each field's verdict feeds the
     * button state.
     */
    private fun bindTextInput(
        layout: TextInputLayout,
        showClearAction: Boolean = true,
        validator: (String) -> Message?,
        onClick: () -> Unit = {},
        onNext: () -> Unit = {}
    ) = with(layout) {
        editText?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                    Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // This is re-evaluated on every change. The clear action appears only if the
                    // caller allowed it and the text is not empty.
                    addClearAction(predicate = { showClearAction && !s.isNullOrEmpty() })
                    // This must run before isFormValid on the next line, otherwise the button
                    // would be computed from the previous keystroke's error.
                    layout.error = validator(s.toString())
                        ?.resolveToString(this@DirectDebitCompanyMandateCreateActivity)
                    binding.confirmButton.isEnabled = isFormValid()
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
            setOnClickListener { onClick() }
            setOnNextActionListener { onNext() }
        }
    }

    /**
     * Each label is the account's createRequest(configuration) resolved to text. The picked index
     * maps straight back into the same list. Setting viewModel.iban is what satisfies the IBAN
     * check in isFormValid.
     */
    private fun showAccountPicker(accounts: List<DirectDebitAccountUIModel>) {
        showSingleChoiceSheetWithTitle(
            context = this,
            labels = accounts.map { account ->
                account.createRequest(configuration)
                    .resolveToString(this)
            },
            onIndexSelected = { index ->
                val selectedAccount = accounts[index]
                binding.accountInput.setText(
                    selectedAccount.createRequest(configuration)
                        .resolveToString(this@DirectDebitCompanyMandateCreateActivity)
                )
                viewModel.iban = selectedAccount.iban
                binding.confirmButton.isEnabled = isFormValid()
            }
        ).show()
    }

    /**
     * The validator built from maximumDate disables later days. With a null currentPickedDate, the
     * calendar opens with nothing selected.
     */
    private fun showDatePicker(maximumDate: LocalDate, currentPickedDate: LocalDate?) {
        MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setValidator(
                        MaxDateValidator(maximumDate.toEpochMillis())
                    )
                    .build()
            )
            .setSelection(currentPickedDate?.toEpochMillis())
            .build()
            .apply {
                // The date is stored on the view model, which collectMandateData later formats
                // with isoDate. The field shows the dayMonthYearSlash form. Setting that text
                // fires the field's watcher, which validates it and updates the confirm button.
                addOnPositiveButtonClickListener { selectedDate ->
                    viewModel.date = selectedDate.fromEpochMillis()
                    binding.companyMandateDateLayout.editText?.setText(
                        selectedDate.fromEpochMillis().format(DateFormats.dayMonthYearSlash)
                    )
                    isFormValid()
                }
            }.show(supportFragmentManager, null)
    }

    /**
     * The title argument becomes the dialog body, while the heading is always result_dialog_title.
     * The toaster is dismissed first, and the only action finishes the activity.
     */
    private fun showErrorDialog(title: Int, illustration: Int) {
        with(binding) {
            toaster.dismiss {
                displayGenericMessage(
                    MessageOptions(
                        title = Strings.result_dialog_title.resolve(),
                        message = title.resolve(),
                        screenTitle = StringResources.empty(),
                        illustration = illustration
                    ),
                    ActionOptions(
                        { this@DirectDebitCompanyMandateCreateActivity.finish() },
                        Strings.result_dialog_button.resolve()
                    )
                )
            }
        }
    }

    private fun collectMandateData(): CompanyMandateCreate {
        // Only the recurrent radio yields RECURRENT; any other state, including no selection,
        // yields ONE_OFF. isFormValid still requires some radio to be checked.
        val paymentType = when {
            binding.frequency.recurrent.isChecked -> SequenceType.RECURRENT
            else -> SequenceType.ONE_OFF
        }
        // The IBAN and signature date come from the view model, not from the fields. The label is
        // the localized string of the chosen sequence type.
        return CompanyMandateCreate(
            creditorLabel = binding.companyMandateNameLayout.getEditTextContent(),
            sepaCreditor = binding.companyMandateIcsLayout.getEditTextContent(),
            iban = viewModel.iban,
            paymentTypeCode = paymentType.code,
            paymentTypeLabel = getString(paymentType.label),
            signatureDate = viewModel.date.format(DateFormats.isoDate),
            uniqueMandateReference = binding.companyMandateRumLayout.getEditTextContent()
        )
    }

    /**
     * Seven checks are collected: the four text fields must be non-empty with no error, an IBAN
     * must be chosen, a radio must be checked (-1 means none) and the switch must be on. For
     * example, a filled ICS field that shows an error makes the second entry false. The final
     * verdict is left to viewModel.allFieldsValid.
     */
    private fun isFormValid(): Boolean {
        val validationBooleans = listOf(
            binding.companyMandateNameLayout.getEditTextContent().isNotEmpty() && binding.companyMandateNameLayout.error.isNullOrEmpty(),
            binding.companyMandateIcsLayout.getEditTextContent().isNotEmpty() && binding.companyMandateIcsLayout.error.isNullOrEmpty(),
            binding.companyMandateRumLayout.getEditTextContent().isNotEmpty() && binding.companyMandateRumLayout.error.isNullOrEmpty(),
            binding.companyMandateDateLayout.getEditTextContent().isNotEmpty() && binding.companyMandateDateLayout.error.isNullOrEmpty(),
            viewModel.iban.isNotEmpty(),
            binding.frequency.group.checkedRadioButtonId != -1,
            binding.toggle.switchControl.isChecked
        )
        return viewModel.allFieldsValid(validationBooleans)
    }

    /**
     * Back navigation and the cancel button share close, so both report RESULT_CANCELED.
     */
    override fun navigateBack() = close()

    private fun close() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun showStepUpSuccess() {
        // Submits the same collected data again, this time with true as the second argument to
        // createMandate.
        viewModel.createMandate(collectMandateData(), true)
    }
}
