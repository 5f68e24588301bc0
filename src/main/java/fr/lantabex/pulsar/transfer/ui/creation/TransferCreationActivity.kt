/*
 * Drives the transfer creation screen as the view side of a presenter contract. onInit inflates
 * the binding, sets the content view, tags the page load and sets up the toolbar; onViewReady then
 * calls presenter.showMessage with the intent values. The presenter answers through the view
 * callbacks here, which show or hide rows, set values and errors, bind the account buttons and
 * open other screens through TransferNavigator with the inherited launchers. User actions wired in
 * bindTransfer flow back to the presenter, and the lazy view fields depend on the binding being
 * inflated first.
 */
package fr.lantabex.pulsar.transfer.ui.creation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ScrollView
import com.appdynamics.eumagent.runtime.b
import com.google.android.material.button.MaterialButton
import fr.lantabex.pulsar.transfer.ui.widget.edittext.AmountTransferEditTextLayout
import kotlin.math.min
import unnamed.BaseTransferActivity
import unnamed.ContextColors
import unnamed.DrawableIds
import unnamed.DrawableResolver
import unnamed.ExplanationColors
import unnamed.HomeBinding
import unnamed.IntegerIds
import unnamed.ResourceStrings
import unnamed.AnalyticsTagger
import unnamed.Transfer
import unnamed.TransferAccount
import unnamed.TransferCreationContract
import unnamed.TransferCreationView
import unnamed.TransferIntentReader
import unnamed.TransferNavigator
import unnamed.hideKeyboard
import unnamed.scope
import unnamed.setOnSafeClickListener

class TransferCreationActivity : BaseTransferActivity<TransferCreationView, TransferCreationContract>(), TransferCreationView {

    /**
     * Uses unsynchronized lazy initialisation, so it must only be read from the main thread; the
     * first read inflates the layout that every other view field reads through.
     */
    private val binding: HomeBinding by lazy(LazyThreadSafetyMode.NONE) { HomeBinding.inflate(layoutInflater) }
    /**
     * Resolved once from scope() on first access and then reused for the activity's lifetime.
     */
    override val presenter: TransferCreationContract by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope().get(TransferCreationContract::class, null, null) }
    /**
     * The JvmName rename keeps this property's generated getter from clashing on the JVM with the
     * getAmountLayout() override below, which returns it.
     */
    @get:JvmName("lazyAmountLayout")
    private val amountLayout by lazy { binding.includedLayout.amountField }
    /**
     * Renamed for the same reason, since getScrollView() is also declared as an override.
     */
    @get:JvmName("lazyScrollView")
    private val scrollView: ScrollView by lazy{ binding.scrollView }
    /**
     * Starts false and only ever flips to true, through the text watcher in bindTransfer.
     */
    private var amountEdited = false
    /**
     * Needs no rename because getSubmitButton() does not match this property's getter name.
     */
    private val specificationsButton: MaterialButton by lazy{  binding.includedLayout.submitButton }

    override fun onInit(savedInstanceState: Bundle?) {
        // setContentView must run before any view callback, because every field reads from the
        // inflated binding.
        setContentView(binding.root)
        tracker.tag(
            "virements_application_Pageload_virement-1.1-saisie"
        )
        setupToolbar(true)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // The first argument is true only on a fresh start, so the presenter can tell a first
        // launch apart from a recreation with saved state.
        presenter.showMessage(savedInstanceState == null, TransferIntentReader.readString(intent), TransferIntentReader.readBoolean(intent))
    }

    /**
     * Wires every listener on the form and then passes the transfer's amount to the presenter; it
     * is meant to run once per bound transfer.
     */
    override fun bindTransfer(transfer: Transfer) {
        binding.includedLayout.submitButton.setOnSafeClickListener { onCancelTransfer() }

        // After the edit text finishes formatting its content, submitTransferAmount is called, so
        // the amount is submitted on each formatted change rather than only on a button press.
        binding.includedLayout.amountField.transferAmountEditText.setFunctionToBeCalledWhenTextFormatted{
            submitTransferAmount()
        }

        b.D(binding.includedLayout.amountField.transferAmountEditText) { _, hasFocus ->
            onAmountFocusChange(hasFocus)
        }

        // Marks the amount as edited on its first change
        binding.includedLayout.amountField.transferAmountEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s.toString()
                if (!amountEdited) {
                    // Because this branch only runs while the flag is false, the toggle always
                    // leaves it true; programmatic changes such as setAmountText also reach it.
                    amountEdited = !amountEdited
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        binding.includedLayout.amountField.transferAmountEditText.background =
            DrawableResolver.getDrawable(
                this,
                DrawableIds.transfer_amount_background
            )

        // The second account row leads to the debit selection and the first to the credit
        // selection.
        b.C(binding.includedLayout.secondAccount) { selectDebitAccount() }
        b.C(binding.includedLayout.firstAccount) { selectCreditAccount() }

        // Runs after the listeners are attached, so any amount text the presenter pushes back is
        // seen by the text watcher.
        updateAmount(transfer)
        b.C(binding.includedLayout.card) { presenter.onResetClick() }
    }

    override fun openSchedule() {
        TransferNavigator.openCreationDetail(this, resultLauncher)
    }

    override fun openHistory() {
        TransferNavigator.openAccountCreditList(this, confirmLauncher)
    }

    override fun openAccountDetails() {
        TransferNavigator.openAccountDebitList(this, navigationLauncher)
    }

    override fun openHelp() {
        TransferNavigator.openTransferSummary(this, summaryLauncher)
    }

    override fun openSupport() {
        TransferNavigator.openInstantPayment(this, summaryLauncher)
    }


    /**
     * Clears the errors on both account rows and on the amount field, then removes explanations
     * from four of the detail rows.
     */
    override fun resetViews() {
        binding.includedLayout.apply {
            secondAccount.hideError()
            firstAccount.hideError()
            amountField.setTransferAmountError(null)
            itemSeven.hideExplanation()
            itemOne.hideExplanation()
            itemTwo.hideExplanation()
            itemSix.hideExplanation()
        }
    }

    override fun showContent() {
        // The scroll view is only made visible inside the lambda given to hide.
        binding.progressBar.hide {
            binding.scrollView.visibility = View.VISIBLE
        }
    }

    override fun showLoader() {
        // Hides the content before the progress bar is shown, so the two are not visible together.
        binding.scrollView.visibility = View.GONE

        binding.progressBar.showRes()
    }

    override fun showErrorToast() {
        binding.toasterProgressBar.showMessageResource(ResourceStrings.transfer_error_toaster)
    }

    override fun hideToaster() {
        binding.toasterProgressBar.dismiss()
    }

    /**
     * Locks the card, hides its icon and relabels both the card and the debit row.
     */
    override fun showCreditRevolving() {
        binding.includedLayout.icon.visibility = View.GONE
        binding.includedLayout.card.isEnabled = false
        binding.includedLayout.valueText.setTextColor(
            ContextColors.getColorFromAttr(
                this,
                android.R.attr.textColorPrimary
            )
        )
        binding.includedLayout.valueText.text = getString(ResourceStrings.transfer_credit_revolving_label)
        binding.includedLayout.itemFive.setTitle(getString(ResourceStrings.transfer_debit_account_with_credit_revolving))
    }

    override fun enableEdition() {
        binding.includedLayout.icon.visibility = View.VISIBLE
        binding.includedLayout.card.isEnabled = true
        binding.includedLayout.valueText.setTextColor(
            ContextColors.getColorFromAttr(
                this,
                android.R.attr.textColorPrimary
            )
        )
        binding.includedLayout.valueText.text = getString(ResourceStrings.transfer_edit_label)
    }

    /**
     * Differs from enableEdition only in the hidden icon, the disabled card and the secondary text
     * colour.
     */
    override fun disableEdition() {
        binding.includedLayout.icon.visibility = View.GONE
        binding.includedLayout.card.isEnabled = false
        binding.includedLayout.valueText.setTextColor(
            ContextColors.getColorFromAttr(
                this,
                android.R.attr.textColorSecondary
            )
        )
        binding.includedLayout.valueText.text = getString(ResourceStrings.transfer_edit_label)
    }

    override fun showPeriodicity(value: String) {
        binding.includedLayout.itemSix.setValue(value)
    }

    /**
     * Hides the three date rows that showStartDateOnly and showDateRange control.
     */
    override fun hideDates() {
        binding.includedLayout.itemSeven.visibility = View.GONE
        binding.includedLayout.itemOne.visibility = View.GONE
        binding.includedLayout.itemSix.visibility = View.GONE
    }

    override fun showCreditLabels() {
        binding.includedLayout.itemThree.visibility = View.VISIBLE
        binding.includedLayout.itemFour.visibility = View.VISIBLE
    }

    override fun hideCreditLabels() {
        binding.includedLayout.itemThree.visibility = View.GONE
        binding.includedLayout.itemFour.visibility = View.GONE
    }

    override fun showCreditValue(value: String) {
        binding.includedLayout.itemThree.setValue(value)
    }

    override fun showCreditReference(value: String) {
        binding.includedLayout.itemFour.setValue(value)
    }

    override fun setDebitVisible(visible: Boolean) {
        binding.includedLayout.itemFive.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showDebitValue(value: String) {
        binding.includedLayout.itemFive.setValue(value)
    }

    /**
     * The value is a string resource id that is resolved here, not ready text.
     */
    override fun showFrequency(value: Int) {
        binding.includedLayout.itemTwo.visibility = View.VISIBLE
        binding.includedLayout.itemTwo.setValue(getString(value))
    }

    override fun hideFrequency() {
        binding.includedLayout.itemTwo.visibility = View.GONE
    }

    /**
     * Reuses the start-date row with a plain date title and hides the end-date and periodicity
     * rows.
     */
    override fun showStartDateOnly(startDate: String) {
        binding.includedLayout.itemSeven.visibility  = View.VISIBLE
        binding.includedLayout.itemSeven.setTitle(getString(ResourceStrings.transfer_date))
        binding.includedLayout.itemSeven.setValue(startDate)
        binding.includedLayout.itemOne.visibility = View.GONE
        binding.includedLayout.itemSix.visibility = View.GONE
    }

    /**
     * Shows all three date rows, retitling the first as a start date; the periodicity row is shown
     * but its value is set separately through showPeriodicity.
     */
    override fun showDateRange(startDate: String, endDate: String) {
        binding.includedLayout.itemSeven.visibility = View.VISIBLE
        binding.includedLayout.itemSeven.setTitle(getString(ResourceStrings.transfer_start_date))
        binding.includedLayout.itemSeven.setValue(startDate)
        binding.includedLayout.itemOne.visibility = View.VISIBLE
        binding.includedLayout.itemOne.setValue(endDate)
        binding.includedLayout.itemSix.visibility = View.VISIBLE
    }

    override fun showPeriodicityExplanation(explanation: String) {
        binding.includedLayout.itemSix.setExplanation(explanation)
        binding.includedLayout.itemSix.setExplanationColor(ExplanationColors.explanation_error)

        // Both explanation methods set an error-colored explanation and then scroll to the bottom.
        scrollToBottom()
    }

    override fun showAmountExplanation(explanation: String) {
        binding.includedLayout.itemSeven.setExplanation(explanation)
        binding.includedLayout.itemSeven.setExplanationColor(ExplanationColors.explanation_error)

        scrollToBottom()
    }

    /**
     * Moves focus to the amount edit text and scrolls vertically to the top, using the field's x
     * position as the horizontal target.
     */
    override fun showAmountError2(error: String) {
        binding.includedLayout.amountField.setTransferAmountError(error)

        binding.includedLayout.amountField.transferAmountEditText.requestFocus()
        binding.scrollView.smoothScrollTo(binding.includedLayout.amountField.transferAmountEditText.x.toInt(), 0)
    }

    /**
     * Sets the error on the second account row and scrolls so that row comes into view.
     */
    override fun showAmountError(errorText: String) {
        binding.includedLayout.secondAccount.setError(errorText)
        binding.scrollView.smoothScrollTo(binding.includedLayout.secondAccount.x.toInt(), binding.includedLayout.secondAccount.y.toInt())
    }

    override fun showCreditAccount(creditAccount: TransferAccount) {
        bindAccountButton(binding.includedLayout.firstAccount, creditAccount, true)
    }

    override fun showDebitAccount(debitAccount: TransferAccount) {
        bindSimpleAccountButton(binding.includedLayout.secondAccount, debitAccount, true)
    }

    override fun showCreditError(errorText: String) {
        binding.includedLayout.firstAccount.setError(errorText)
        binding.scrollView.smoothScrollTo(binding.includedLayout.firstAccount.x.toInt(), binding.includedLayout.firstAccount.y.toInt())
    }

    /**
     * Sends the numeric amount to the presenter as a string through the single-argument
     * showMessage.
     */
    private fun updateAmount(bo: Transfer) {
        presenter.showMessage(bo.amount.amount.toString())
    }

    /**
     * Closes the keyboard and refocuses the amount field before handing the action to the
     * presenter; selectDebitAccount follows the same steps with a different presenter call.
     */
    private fun selectCreditAccount() {
        hideKeyboard()
        binding.includedLayout.amountField.transferAmountEditText.refocus()
        presenter.showRetry()
    }

    private fun selectDebitAccount() {
        hideKeyboard()
        binding.includedLayout.amountField.transferAmountEditText.refocus()
        presenter.hideLoader()
    }

    override fun getAmountLayout(): AmountTransferEditTextLayout = amountLayout

    override fun getScrollView(): ScrollView = scrollView

    override fun getSubmitButton(): MaterialButton = specificationsButton

    override fun getStringById(stringId: Int): String {
        return getString(stringId)
    }

    /**
     * Cuts the title to the length given by the integer resource and then trims whitespace; for
     * example, with a limit of 20 a 30-character title keeps its first 20 characters, while a
     * shorter title is only trimmed.
     */
    override fun trimTitle(title: String): String {
        val maxSize = this.resources.getInteger(IntegerIds.account_title_max_length)
        return title.substring(0, min(maxSize, title.length)).trim()
    }

    override fun creditAccountTitle(creditAccountTitle: String): String = getString(ResourceStrings.transfer_title_for_credit_account, creditAccountTitle)

    /**
     * Truncation is applied after formatting, so the surrounding resource text counts toward the
     * limit and can push part of the account title out.
     */
    override fun formatDebitTitle(debitTitle: String): String {
        val maxSize = this.resources.getInteger(IntegerIds.account_title_max_length)
        val fullTitle = getString(ResourceStrings.transfer_title_for_debit_account, debitTitle)
        return fullTitle.substring(0, min(maxSize, fullTitle.length)).trim()
    }

    /**
     * Ending the flow only calls setupAmountField.
     */
    override fun finishFlow() {
        setupAmountField()
    }

    /**
     * Setting the text fires the text watcher, which marks the amount as edited.
     */
    override fun setAmountText(amount: String) {
        binding.includedLayout.amountField.transferAmountEditText.setText(amount)
    }

}
