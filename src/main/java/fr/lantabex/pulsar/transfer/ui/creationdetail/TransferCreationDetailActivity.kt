/*
 * Runs a transfer-detail form as the view half of a presenter pair. showDetails wires every input,
 * picker and button to the injected presenter. The presenter then calls the overridden view
 * methods to toggle fields, write dates, show errors or finish. Text edits, picker choices and
 * date-picker results all go back to the presenter. The frequency and periodicity bottom sheets
 * exist only after showSchedule has built them. A customization panel slides open and shut over
 * 250 ms, and the animating and customizationOpen flags make clicks during an animation do
 * nothing.
 */
package fr.lantabex.pulsar.transfer.ui.creationdetail

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.AnimatorSet
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import java.time.LocalDateTime
import org.koin.android.ext.android.inject
import unnamed.OverlayInterpolator
import unnamed.Dimens
import unnamed.Drawables
import unnamed.FormScreenBinding
import unnamed.Frequency
import unnamed.Message
import unnamed.Periodicity2
import unnamed.RadioGroupDialogLabelItem
import unnamed.ResourceStrings
import unnamed.SeparatorInputFilter
import unnamed.Transfer
import unnamed.TransferCreationDetailView
import unnamed.hideKeyboard
import unnamed.setOnNextActionListener
import unnamed.createDatePicker
import unnamed.buildConstraints
import unnamed.createPickerDialog
import unnamed.setEndIcon
import unnamed.clearEndIcon
import unnamed.toLocalDateTime
import unnamed.slideIn
import unnamed.slideOut
import unnamed.hide
import unnamed.setEndIconFromResource

class TransferCreationDetailActivity : MvpActivity<TransferCreationDetailView, CreationDetailView>(), TransferCreationDetailView {

    /**
     * Resolves the periodicity's labelFormatted string resource through this activity.
     */
    override fun formatPeriodicity(periodicity: Periodicity2) = getString(periodicity.labelFormatted)

    /**
     * Closes the customization panel only if it is open and idle. customizationOpen is cleared
     * before hiding, so a later customize click reopens it. If an animation is running, the call
     * does nothing.
     */
    override fun showLoading() {
        if (customizationOpen && !animating) {
            animating = true
            customizationOpen = false
            hideCustomization()
        }
    }

    /**
     * Writes the formatted date into the end-date input. It then drops whichever view holds focus
     * before giving focus to the end-date layout.
     */
    override fun showAmountError(dateFormatted: String) {
        binding.inputTransferEndDate.setText(dateFormatted)
        clearFocus()
        binding.inputLayoutTransferEndDate.requestFocus()
    }

    /**
     * Shows the credit field instead of the debit field. addEndingDate picks the customize button
     * label and whether the SEPA debit field is visible.
     */
    override fun showPeriodicity(typeHelperLabel: Message, addEndingDate: Boolean) {
        binding.transferLabelDebitAccountInputLayout.visibility = View.GONE
        binding.transferLabelCreditAccountInputLayout.visibility = View.VISIBLE
        binding.transferLabelCreditAccountInputLayout.clearEndIcon()
        binding.buttonCustomizeReference.text = if (addEndingDate) getString(ResourceStrings.label_transfer_to) else getString(ResourceStrings.label_transfer_period)
        binding.transferLabelDebitAccountSepaInputLayout.visibility = if (addEndingDate) View.VISIBLE else View.GONE
        binding.transferLabelDebitAccountSepaInputLayout.clearEndIcon()
        binding.transferLabelReferenceCreditAccountInputLayout.clearEndIcon()
        // fadeIn animates from the current alpha to 1, so zeroing alpha here makes the next
        // opening fade start fully transparent.
        binding.transferCustomizationLayout.alpha = 0f
        binding.buttonCustomizeReference.visibility = View.VISIBLE
        binding.transferFrequencyInputLayout.helperText = typeHelperLabel.resolveToString(this)
    }

    /**
     * Shows the start date, end date and periodicity fields with their icons. showSummary is the
     * variant that keeps only the start date.
     */
    override fun showTransfer(transfer: Transfer) = with(binding) {
        showStartDate(transfer)
        inputLayoutTransferEndDate.visibility = View.VISIBLE
        inputLayoutTransferEndDate.setEndIconFromResource(Drawables.calendar, ResourceStrings.description_open_calendar)
        transferSpinnerPeriodicityInputLayout.visibility = View.VISIBLE
        transferSpinnerPeriodicityInputLayout.setEndIconFromResource(Drawables.iconOpen, ResourceStrings.description_open_menu)
    }

    /**
     * showContent hides the keyboard and finishes the activity, so the dialog is dismissed before
     * the screen closes.
     */
    fun onSubmitSuccess() {
        presenter.dismissDialog()
        showContent()
    }

    /**
     * Sets both isEnabled and isClickable on the validate button to the same value.
     */
    override fun setSubmitEnabled(enabled: Boolean) = with(binding) {
        buttonValidateTransferDetail.isEnabled = enabled
        setValidateClickable(enabled)
    }

    override fun showLabel(dateFormatted: String) {
        with(binding) {
            inputTransferStartDate.setText(dateFormatted)
            clearFocus()
            inputLayoutTransferStartDate.requestFocus()
        }
    }

    override fun showSummary(transfer: Transfer) = with(binding) {
        showStartDate(transfer)
        inputLayoutTransferEndDate.visibility = View.GONE
        transferSpinnerPeriodicityInputLayout.visibility = View.GONE
    }

    private fun clearFocus() {
        currentFocus?.clearFocus()
    }

    /**
     * Reveals the PtoP debit and credit fields and focuses the credit one.
     */
    override fun showError() {
        with(binding) {
            transferLabelDebitAccountInputLayoutPtoP.visibility = View.VISIBLE
            transferLabelDebitAccountInputLayoutPtoP.clearEndIcon()
            transferLabelCreditAccountInputLayoutPtoP.visibility = View.VISIBLE
            transferLabelCreditAccountInputLayoutPtoP.clearEndIcon()
            transferLabelCreditAccountPtoP.apply {
                // Puts the cursor after the last character; null text gives position 0.
                setSelection(text?.length ?: 0)
                requestFocus()
            }
        }
    }

    /**
     * Hides all three schedule fields (start date, end date, periodicity).
     */
    override fun showSubmitButton() = with(binding) {
        inputLayoutTransferStartDate.visibility = View.GONE
        inputLayoutTransferEndDate.visibility = View.GONE
        transferSpinnerPeriodicityInputLayout.visibility = View.GONE
    }

    /**
     * Shows the message as an error on the periodicity layout and scrolls to its x and y, which
     * are offsets within its parent. close() clears this error.
     */
    override fun showReference(message: String) = with(binding) {
        transferSpinnerPeriodicityInputLayout.error = message
        transferSpinnerPeriodicity.requestFocus()
        scrollView.smoothScrollTo(transferSpinnerPeriodicityInputLayout.x.toInt(), transferSpinnerPeriodicityInputLayout.y.toInt())
    }

    /**
     * Same as showReference, but for the start-date field; close() clears this error too.
     */
    override fun showTitleError(message: String) = with(binding) {
        inputLayoutTransferStartDate.error = message
        inputTransferStartDate.requestFocus()
        scrollView.smoothScrollTo(inputLayoutTransferStartDate.x.toInt(), inputLayoutTransferStartDate.y.toInt())
    }

    /**
     * Builds both picker dialogs. Until this runs, frequencyDialog and periodicityDialog are null
     * and their clicks open nothing.
     */
    override fun showSchedule(transfer: Transfer, frequencyList: List<Frequency>) {
        bindFrequencies(transfer, frequencyList)
        bindPeriodicities(transfer)
    }

    /**
     * The hint depends on the frequency code: DELAYED gets the execution-date label and STANDING
     * the first-deposit label. Any other code leaves the previous hint in place.
     */
    fun showStartDate(transfer: Transfer) {
        binding.inputLayoutTransferStartDate.visibility = View.VISIBLE
        binding.inputLayoutTransferStartDate.setEndIconFromResource(Drawables.calendar, ResourceStrings.description_open_calendar)
        when (transfer.frequency.code) {
            Frequency.DELAYED.code -> binding.inputLayoutTransferStartDate.hint = getString(ResourceStrings.label_transfer_execution_date)
            Frequency.STANDING.code -> binding.inputLayoutTransferStartDate.hint = getString(ResourceStrings.label_transfer_first_deposit)
        }
    }

    /**
     * The scroll is posted with a 1 ms delay so it runs on a later main-looper pass, after the
     * newly visible field is laid out. Scrolling at once would use the old content height.
     */
    override fun showFrequencyField() {
        with(binding) {
            transferFrequencyInputLayout.visibility = View.VISIBLE
            transferFrequencyInputLayout.setEndIconFromResource(Drawables.iconOpen, ResourceStrings.description_open_menu)
            Handler(Looper.getMainLooper()).postDelayed(ScrollToBottomRunnable(this), 1L)
        }
    }

    // Scrolls the form down once the frequency field has been laid out
    class ScrollToBottomRunnable(private val binding: FormScreenBinding) : Runnable {
        /**
         * Scrolls to the bottom edge of the scroll view's first child, the end of the form
         * content.
         */
        override fun run() {
            binding.scrollView.scrollTo(0, binding.scrollView.getChildAt(0).bottom)
        }
    }

    /**
     * Order matters here. Field texts and listeners come first, then bindScheduleFields pushes the
     * transfer's dates, frequency and periodicity to the presenter.
     */
    override fun showDetails(transfer: Transfer) {
        binding.buttonValidateTransferDetail.setOnClickListener(::onSubmitClicked)
        bindFrequencyField(transfer)
        bindPeriodicityField(transfer)
        bindAccountFields(transfer)
        bindCustomizeButton(transfer)
        bindScheduleFields(transfer)
    }

    /**
     * Credit fields report edits to showIdentifier, the reference field to showReference, and the
     * debit fields to showBeneficiary. The IME next action on the plain debit field opens the
     * frequency dialog; on the PtoP debit field it moves focus to the PtoP credit field.
     */
    private fun bindAccountFields(transfer: Transfer) = with(binding) {
        bindCreditAccountField(transfer, transferLabelCreditAccount)
        bindCreditAccountField(transfer, transferLabelCreditAccountPtoP)
        bindReferenceField(transfer, transferLabelReferenceCreditAccount)
        bindDebitAccountField(transfer, transferLabelDebitAccount)
        bindDebitAccountField(transfer, transferLabelDebitAccountSepa)
        transferLabelDebitAccount.setOnNextActionListener { showFrequencyDialog() }
        bindDebitAccountField(transfer, transferLabelDebitAccountPtoP)
        transferLabelDebitAccountPtoP.setOnNextActionListener { binding.transferLabelCreditAccountPtoP.requestFocus() }
    }

    /**
     * The filter and watcher are added before setText. That way the initial label is filtered, and
     * the watcher sends it to the presenter right away.
     */
    private fun bindDebitAccountField(transfer: Transfer, text: TextInputEditText) = with(text) {
        filters += filterFactory.defaultFilter
        addTextChangedListener(afterTextChanged = { presenter.showBeneficiary(it.toString()) })
        setText(transfer.accountDebitLabel)
    }

    private fun bindReferenceField(transfer: Transfer, text: TextInputEditText) = with(text) {
        // Uses the filters from createFilters(35) in place of the default filter. As with the
        // other fields, setText afterwards reports the initial value.
        filters += filterFactory.createFilters(35)
        addTextChangedListener(afterTextChanged = {
            presenter.showReference(it.toString())
        })
        setText(transfer.accountCreditReferenceLabel)
    }

    private fun bindCreditAccountField(transfer: Transfer, text: TextInputEditText) = with(text) {
        filters += filterFactory.defaultFilter
        addTextChangedListener(afterTextChanged = { presenter.showIdentifier(it.toString()) })
        setText(transfer.accountCreditLabel)
    }

    /**
     * The label comes from Periodicity2.fromCode on the transfer's code, not from the transfer's
     * periodicity object directly.
     */
    private fun bindPeriodicityField(transfer: Transfer) {
        binding.transferSpinnerPeriodicity.setOnClickListener(::onPeriodicityClicked)
        binding.transferSpinnerPeriodicity.setText(getString(Periodicity2.fromCode(transfer.periodicity.code).labelFormatted))
    }

    /**
     * These setText calls run after bindAccountFields, so the watchers attached there fire a
     * second time with the same values.
     */
    private fun bindCustomizeButton(transfer: Transfer) {
        binding.transferLabelDebitAccountSepa.setText(transfer.accountDebitLabel)
        binding.transferLabelReferenceCreditAccount.setText(transfer.accountCreditReferenceLabel)
        binding.buttonCustomizeReference.setOnClickListener(::onCustomizeClicked)
    }

    /**
     * Offers only three periodicities. The current one is matched by code, with an empty label.
     * The callback's index points into this same list, so the list order decides which value
     * reaches the presenter.
     */
    private fun bindPeriodicities(transfer: Transfer) {
        val periodicities = listOf(Periodicity2.MONTHLY, Periodicity2.QUARTERLY, Periodicity2.YEARLY)
        periodicityDialog = createPickerDialog(
            context = this,
            title = ResourceStrings.title_account_edit_periodicity,
            items = periodicities.map { RadioGroupDialogLabelItem(it.code, getString(it.labelFormatted)) },
            selectedItem = RadioGroupDialogLabelItem(transfer.periodicity.code, "")
        ) { index ->
            presenter.transferPeriodicityChanged(periodicities[index])
            // Mirrors the chosen periodicity in the field once the presenter has been told.
            binding.transferSpinnerPeriodicity.setText(getString(periodicities[index].labelFormatted))
        }
    }

    /**
     * If showSchedule has not run yet, the dialog is null and only the keyboard is hidden.
     */
    private fun onPeriodicityClicked(view: View) {
        hideKeyboard()
        periodicityDialog?.show()
    }

    private fun bindFrequencyField(transfer: Transfer) {
        binding.transferSpinnerFrequency.setOnClickListener(::onFrequencyClicked)
        binding.transferSpinnerFrequency.setText(transfer.frequency.label)
    }

    private fun onFrequencyClicked(view: View) {
        hideKeyboard()
        showFrequencyDialog()
    }

    /**
     * Also called from the debit field's IME action, so it hides the keyboard itself.
     */
    fun showFrequencyDialog() {
        hideKeyboard()
        frequencyDialog?.show()
    }

    /**
     * A click on the start-date input asks the presenter for its default error. The transfer's
     * start date is also handed to the presenter here.
     */
    private fun bindCancelButton(transfer: Transfer) = with(binding) {
        inputTransferStartDate.setOnClickListener(::onCancelClicked)
        presenter.setFirstExecutionDate(transfer.dateStart)
    }

    private fun onCancelClicked(view: View) {
        hideKeyboard()
        presenter.showDefaultError()
    }

    /**
     * Picking a frequency tells the presenter, mirrors the label in the field and then calls
     * navigateBack, in that order.
     */
    private fun bindFrequencies(transfer: Transfer, frequencyList: List<Frequency>) {
        frequencyDialog = createPickerDialog(
            context = this,
            title = ResourceStrings.title_account_edit_frequency,
            items = frequencyList.map { RadioGroupDialogLabelItem(it.code, getString(it.label)) },
            selectedItem = RadioGroupDialogLabelItem(transfer.frequency.code, getString(transfer.frequency.label))
        ) { index ->
            presenter.showTransferDetails(frequencyList[index])
            binding.transferSpinnerFrequency.setText(frequencyList[index].label)
            presenter.navigateBack()
        }
    }

    /**
     * Roughly undoes showPeriodicity: the debit field is shown, and the credit field,
     * customization panel and button are hidden. Helper texts are cleared. The panel is hidden
     * without animation, and customizationOpen is left unchanged.
     */
    override fun showProgress() = with(binding) {
        transferLabelDebitAccountInputLayout.visibility = View.VISIBLE
        transferLabelDebitAccountInputLayout.clearEndIcon()
        transferLabelCreditAccountInputLayout.visibility = View.GONE
        transferLabelCreditAccountInputLayout.helperText = ""
        transferCustomizationLayout.visibility = View.GONE
        buttonCustomizeReference.visibility = View.GONE
        transferFrequencyInputLayout.helperText = ""
    }

    /**
     * The click handlers and both dates are bound first. Then the transfer's frequency and
     * periodicity codes are turned back into enum values via fromCode and sent to the presenter.
     */
    private fun bindScheduleFields(transfer: Transfer) {
        bindCancelButton(transfer)
        bindValidateButton(transfer)
        presenter.showTransferDetails(Frequency.fromCode(transfer.frequency.code))
        presenter.transferPeriodicityChanged(Periodicity2.fromCode(transfer.periodicity.code))
    }

    /**
     * Clears the start-date and periodicity errors set by showTitleError and showReference.
     */
    override fun close() = with(binding) {
        inputLayoutTransferStartDate.error = null
        transferSpinnerPeriodicityInputLayout.error = null
    }

    /**
     * The picker opens at endDate and cannot go earlier than minDate. A confirmed selection is
     * converted with toLocalDateTime and becomes the presenter's last execution date.
     */
    override fun showDateRange(endDate: LocalDateTime, minDate: LocalDateTime) {
        createDatePicker(endDate, buildConstraints(minDate))
            .apply { addOnPositiveButtonClickListener { presenter.setLastExecutionDate(it.toLocalDateTime()) } }
            .show(supportFragmentManager, null)
        binding.inputLayoutTransferEndDate.requestFocus()
    }

    /**
     * Hides the keyboard, then ends the screen with the result set in onInit.
     */
    override fun showContent() {
        hideKeyboard()
        finish()
    }

    /**
     * Same as showDateRange, but for the start date, whose result goes to setFirstExecutionDate.
     */
    override fun showDateRangeLimits(startDate: LocalDateTime, minDate: LocalDateTime) {
        createDatePicker(startDate, buildConstraints(minDate))
            .apply { addOnPositiveButtonClickListener { presenter.setFirstExecutionDate(it.toLocalDateTime()) } }
            .show(supportFragmentManager, null)
        binding.inputLayoutTransferStartDate.requestFocus()
    }

    /**
     * The result is set to RESULT_OK at creation, so every later finish reports OK to the caller.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setResult(Activity.RESULT_OK)
        initToolbar(true)
    }

    /**
     * Inflated on first use in onInit. The NONE mode means no locking, which holds only while
     * every access stays on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FormScreenBinding.inflate(layoutInflater) }
    private val filterFactory: SeparatorInputFilter by inject()

    override val presenter: CreationDetailView by inject()

    /**
     * True from a customize click, or from showLoading, until the animator set ends.
     */
    private var animating = false
    /**
     * A dimension resource in pixels, used negated as the slide distance for both buttons.
     */
    private val customizeOffset by lazy { resources.getDimension(Dimens.transferCustomizationOffset) }
    private var customizationOpen = false

    private var frequencyDialog: BottomSheetDialog? = null
    private var periodicityDialog: BottomSheetDialog? = null

    /**
     * Toggles only while idle. For example, closed and idle becomes open, with animating set to
     * true until showCustomization's set ends.
     */
    private fun onCustomizeClicked(view: View) {
        if (!animating) {
            animating = true
            customizationOpen = !customizationOpen
            if (customizationOpen) showCustomization() else hideCustomization()
        }
    }

    /**
     * Shows the loader and hides the keyboard. The screen closes only if the presenter later calls
     * showContent.
     */
    private fun onSubmitClicked(view: View) {
        submitAndClose()
    }

    /**
     * Wired to clicks on the end-date input rather than the validate button; it asks the presenter
     * to hide its loader.
     */
    private fun onValidateClicked(view: View) {
        hideKeyboard()
        presenter.hideLoader()
    }

    private fun submitAndClose() {
        presenter.showLoader()
        hideKeyboard()
    }

    private fun bindValidateButton(transfer: Transfer) {
        binding.inputTransferEndDate.setOnClickListener(::onValidateClicked)
        presenter.setLastExecutionDate(transfer.dateEnd)
    }

    /**
     * Kept in step with isEnabled by setSubmitEnabled.
     */
    private fun setValidateClickable(clickable: Boolean) {
        binding.buttonValidateTransferDetail.isClickable = clickable
    }

    /**
     * Made visible before animating so the fade-in is seen. The icon switches to the close
     * drawable.
     */
    private fun showCustomization() = with(binding) {
        transferCustomizationLayout.visibility = View.VISIBLE
        buttonCustomizeReference.icon = ContextCompat.getDrawable(this@TransferCreationDetailActivity, Drawables.iconClose)
        playAnimators(
            transferCustomizationLayout.fadeIn(),
            barrierButton.slideIn(-customizeOffset),
            buttonValidateTransferDetail.slideIn(-customizeOffset)
        ).doOnEnd { animating = false }
    }

    /**
     * The panel becomes GONE and the buttons are hidden only in doOnEnd, so the fade-out and slide
     * play fully before the views disappear.
     */
    private fun hideCustomization() = with(binding) {
        buttonCustomizeReference.icon = ContextCompat.getDrawable(this@TransferCreationDetailActivity, Drawables.iconOpen)
        playAnimators(
            transferCustomizationLayout.fadeOut(),
            barrierButton.slideOut(-customizeOffset),
            buttonValidateTransferDetail.slideOut(-customizeOffset)
        ).doOnEnd {
            binding.barrierButton.hide()
            binding.buttonValidateTransferDetail.hide()
            binding.transferCustomizationLayout.visibility = View.GONE
            animating = false
        }
    }

    /**
     * Plays all animators together with a shared 250 ms duration and interpolator. It returns the
     * started set, and a doOnEnd added right after start still runs, because the animation ends on
     * a later frame.
     */
    private fun playAnimators(vararg animators: Animator) =
        AnimatorSet().apply {
            playTogether(*animators)
            interpolator = OverlayInterpolator()
            duration = 250L
            start()
        }

    /**
     * Empty companion object.
     */
    companion object
}

/** Alpha animators for the AnimatorSet above (unnamed.fadeIn/fadeOut are ViewPropertyAnimators that start by themselves). */
private fun View.fadeIn(): Animator = ObjectAnimator.ofFloat(this, View.ALPHA, alpha, 1f)

/**
 * Animates alpha from its current value to 0. This is the counterpart of fadeIn used when the
 * customization panel closes.
 */
private fun View.fadeOut(): Animator = ObjectAnimator.ofFloat(this, View.ALPHA, alpha, 0f)
