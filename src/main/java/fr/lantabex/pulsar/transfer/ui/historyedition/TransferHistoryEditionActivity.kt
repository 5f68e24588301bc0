/*
 * Screen for editing the amount and one date of a transfer from history. The screen only renders
 * what the injected presenter asks for and forwards user input back to it. onInit sets a cancelled
 * result first. The presenter then calls setUiWithTransfer and either showSourceOption or
 * showTargetOption to wire the fields. Typed amounts and picked dates go back through
 * onAmountChanged, onExecutionDateChanged and onDueDateChanged, and the presenter answers with
 * setSubmitEnabled, field errors or loader panels. confirmEnabled mirrors the validate button's
 * enabled state, and showLoader is the only place that returns RESULT_OK and finishes.
 */
package fr.lantabex.pulsar.transfer.ui.historyedition

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import java.time.LocalDateTime
import org.koin.android.ext.android.inject
import unnamed.TransferHistoryEditionView
import unnamed.TransferEditionContract
import unnamed.R
import unnamed.SeparatorInputFilter
import unnamed.Transfer
import fr.lantabex.pulsar.transfer.ui.historyedition.TransferEditionPresenter
import unnamed.TransferHistoryEditionBinding
import unnamed.addClearAction
import unnamed.formatDayFullMonthYear
import unnamed.hideKeyboard
import unnamed.toEpochMillis
import unnamed.toLocalDateTime

/**
 * Modification du montant ou de la date d'un virement de l'historique
 */
class TransferHistoryEditionActivity : MvpActivity<TransferHistoryEditionView, TransferEditionContract>(),
    TransferHistoryEditionView {

    /**
     * binding généré
     */
    private val binding: TransferHistoryEditionBinding by lazy(LazyThreadSafetyMode.NONE) { TransferHistoryEditionBinding.inflate(layoutInflater) }

    /**
     * Injected through Koin and used only in the amount TextWatcher to normalise separators as the
     * user types.
     */
    private val formatter: SeparatorInputFilter by inject()

    /**
     * Presenter
     */
    override val presenter: TransferEditionContract by inject<TransferEditionPresenter>()

    /**
     * Etat courant du bouton de confirmation
     */
    private var confirmEnabled = false

    /**
     * Afficher la vue
     */
    override fun onInit(savedInstanceState: Bundle?) {
        // Sends the page-load tag through tagger each time onInit runs, before the layout is set.
        tagger.tag("virements_application_Pageload_modificationvirement")

        setContentView(binding.root)

        // Cancelled is the default result, reusing the launching intent, so leaving through back
        // or closeActivity reports RESULT_CANCELED; only showLoader overwrites it with RESULT_OK.
        setResult(Activity.RESULT_CANCELED, intent)
        setupToolbar(true)
    }

    override fun setUiWithTransfer(transfer: Transfer) {
        // The button starts disabled, matching confirmEnabled = false, so only a later
        // setSubmitEnabled(true) makes it usable.
        binding.transferHistoryEditionValidButton.setOnClickListener { onValidateClick(it) }
        binding.transferHistoryEditionValidButton.isEnabled = false
        binding.transferHistoryEditionValidButton.isClickable = false
        binding.amountInput.visibility = View.VISIBLE
        // The presenter decides editability; when editable, the field takes focus and gets a clear
        // action, otherwise the whole input layout is disabled.
        if (presenter.isAmountEditable()) {
            binding.inputLayoutTransferEditionAmount.isEnabled = true
            binding.amountInput.requestFocus()
            binding.inputLayoutTransferEditionAmount.addClearAction()
        } else {
            binding.inputLayoutTransferEditionAmount.isEnabled = false
        }
        binding.amountInput.setText(transfer.amount.formattedWithoutCurrency())
        // Puts the cursor after the prefilled amount; a null text gives position 0.
        binding.amountInput.setSelection(binding.amountInput.text?.length ?: 0)
        binding.amountInput.setOnFocusChangeListener { _, hasFocus -> onAmountFocusChanged(hasFocus) }
        // The watcher is attached after setText, so the prefilled amount does not reach
        // presenter.onAmountChanged; later setText calls such as showSubtitle do.
        binding.amountInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The presenter gets the field text as it stands after fixSeparators has run, not
                // the raw Editable passed in as s.
                formatter.fixSeparators(binding.amountInput.text, binding.amountInput)
                presenter.onAmountChanged(binding.amountInput.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, before: Int) {}
        })
    }

    override fun showSourceOption(transfer: Transfer) {
        binding.inputLayoutTransferEditionDate.hint = getString(R.string.transfer_edition_due_date_hint)
        // Clearing empties the field and sends a null due date, so the presenter can tell an
        // explicit removal apart from a picked date.
        binding.inputLayoutTransferEditionDate.addClearAction { editText ->
            editText?.setText("")
            presenter.onDueDateChanged(null)
        }
        // Shows dateEnd, or an empty field when the transfer has none.
        binding.dateView.text = transfer.dateEnd?.formatDayFullMonthYear().orEmpty()
        binding.dateView.setOnClickListener(::onExecutionDateFieldClick)
    }

    override fun showTargetOption(transfer: Transfer) {
        // Mirrors showSourceOption, but uses dateStart and routes both clearing and clicks to the
        // execution-date callbacks.
        binding.inputLayoutTransferEditionDate.hint = getString(R.string.transfer_edition_execution_date_hint)
        binding.inputLayoutTransferEditionDate.addClearAction { editText ->
            editText?.setText("")
            presenter.onExecutionDateChanged(null)
        }
        binding.dateView.text = transfer.dateStart?.formatDayFullMonthYear().orEmpty()
        binding.dateView.setOnClickListener(::onValueDateFieldClick)
    }

    override fun showExecutionDate(date: LocalDateTime) {
        hideKeyboard()

        val today = LocalDateTime.now()
        // The calendar opens on today, starts at today's month, and the minimum date is the
        // same instant. The preselected date may still come from the transfer.
        val constraints = CalendarConstraints.Builder()
            .setOpenAt(today.toEpochMillis())
            .setStart(today.toEpochMillis())
            .setValidator(DateValidatorPointForward.from(today.toEpochMillis()))
            .build()
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setSelection(date.toEpochMillis())
            .setCalendarConstraints(constraints)
            .build()
        // Only the positive button reports a date; the picked epoch millis are converted back to
        // LocalDateTime. Dismissing or cancelling the picker sends nothing.
        datePicker.addOnPositiveButtonClickListener { presenter.onExecutionDateChanged(it.toLocalDateTime()) }
        datePicker.show(supportFragmentManager, null)
    }

    override fun showReference(message: String) {
        binding.inputLayoutTransferEditionAmount.error = message
    }

    override fun showEndDate(date: LocalDateTime) {
        hideKeyboard()

        val today = LocalDateTime.now()
        // Same constraints as showExecutionDate: the calendar opens on today and no earlier day
        // can be chosen.
        val constraints = CalendarConstraints.Builder()
            .setOpenAt(today.toEpochMillis())
            .setStart(today.toEpochMillis())
            .setValidator(DateValidatorPointForward.from(today.toEpochMillis()))
            .build()
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setSelection(date.toEpochMillis())
            .setCalendarConstraints(constraints)
            .build()
        // The chosen day is reported as the due date rather than the execution date.
        datePicker.addOnPositiveButtonClickListener { presenter.onDueDateChanged(it.toLocalDateTime()) }
        datePicker.show(supportFragmentManager, null)
    }

    override fun showDialog(buttonAction: () -> Unit) {
        // Shows the success panel. When its OK is pressed, the action button appears wired to
        // buttonAction and the validate button is hidden.
        binding.loader.showSuccess(
            getString(R.string.transfer_success),
            getString(R.string.ok)
        ) {
            binding.transferHistoryEditionButtonContainer.visibility = View.VISIBLE
            binding.transferHistoryEditionActionButton.visibility = View.VISIBLE
            binding.transferHistoryEditionActionButton.setOnClickListener { buttonAction() }
            binding.transferHistoryEditionValidButton.visibility = View.GONE
        }
    }

    override fun showSubtitle(amount: String) {
        // Writes the amount into the input, which fires the amount TextWatcher and so calls
        // presenter.onAmountChanged again.
        binding.amountInput.setText(amount)
    }

    override fun showAccountLabel(dateFormatted: String) {
        binding.dateView.text = dateFormatted
    }

    /**
     * Demander le rechargement de l'historique et fermer l'écran
     */
    override fun showLoader() {
        // The extra tells the calling screen to reload its history; it is written on the launching
        // intent that is returned as the result.
        intent.putExtra("TRANSFER_ACTION", "TRANSFER_RELOAD_HISTORY")
        setResult(Activity.RESULT_OK, intent)

        finish()
    }

    override fun showIban(transferId: String) {
        // Shows a message built from transferId, then hides the buttons and both fields. Only the
        // action button from showStartDate makes the fields visible again.
        binding.loader.showMessageOnly(getString(R.string.transfer_edition_transfer_message, transferId))
        binding.transferHistoryEditionButtonContainer.visibility = View.GONE
        setFieldsVisibility(false)
    }

    private fun setFieldsVisibility(show: Boolean) {
        binding.inputLayoutTransferEditionAmount.visibility = if (show) View.VISIBLE else View.GONE
        binding.inputLayoutTransferEditionDate.visibility = if (show) View.VISIBLE else View.GONE
    }


    override fun hideLoader() {
        // Clears only the date field error; the loader panel is left as it is.
        binding.inputLayoutTransferEditionDate.error = null
    }

    override fun showMessage(message: String) {
        binding.inputLayoutTransferEditionDate.error = message
    }

    override fun showStartDate(message: String) {
        // On the error panel's button, the action button is shown. Pressing it restores the fields
        // and the validate button and hides the loader, reversing showIban.
        binding.loader.showError(
            getString(R.string.transfer_attention),
            message
        ) {
            binding.transferHistoryEditionButtonContainer.visibility = View.VISIBLE
            binding.transferHistoryEditionActionButton.visibility = View.VISIBLE
            binding.transferHistoryEditionValidButton.visibility = View.GONE
            binding.transferHistoryEditionActionButton.setOnClickListener {
                setFieldsVisibility(true)
                binding.transferHistoryEditionValidButton.visibility = View.VISIBLE
                binding.transferHistoryEditionActionButton.visibility = View.GONE
                binding.loader.hide()
            }
        }
    }

    private fun closeActivity() {
        hideKeyboard()
        finish()
    }

    override fun showTitle(dateFormatted: String) {
        binding.dateView.text = dateFormatted
    }

    /**
     * Effacer l'erreur sur le montant
     */
    override fun showConfirmation() {
        binding.inputLayoutTransferEditionAmount.error = null
    }

    /**
     * Activer ou désactiver le bouton de validation
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        // The view is touched only when the state actually changes. Example: two calls with true
        // update the button once, while confirmEnabled is still stored each time.
        if (confirmEnabled != enabled) {
            binding.transferHistoryEditionValidButton.isEnabled = enabled
            binding.transferHistoryEditionValidButton.isClickable = enabled
        }
        confirmEnabled = enabled
    }

    /**
     * Fermer l'écran
     */
    fun onCancel() {
        closeActivity()
    }

    /**
     * Prévenir le presenter quand le champ montant perd le focus
     */
    private fun onAmountFocusChanged(hasFocus: Boolean) {
        // Reacts only when focus is lost; gaining focus is ignored.
        if (hasFocus.not()) {
            presenter.showAmount()
        }
    }

    /**
     * The unused view parameter gives the View -> Unit shape a click listener needs.
     */
    private fun onValidateClick(view: View) {
        presenter.onValidateClick()
    }

    /**
     * Wired in showTargetOption; the presenter then decides whether to open the picker through
     * showExecutionDate.
     */
    private fun onValueDateFieldClick(view: View) {
        presenter.onShowExecutionDate()
    }

    /**
     * Wired in showSourceOption, and despite the name it starts the due-date flow through
     * presenter.onShowDueDate.
     */
    private fun onExecutionDateFieldClick(view: View) {
        presenter.onShowDueDate()
    }
}
