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
import unnamed.TransferCreationPresenter
import unnamed.TransferCreationView
import unnamed.TransferIntentReader
import unnamed.TransferNavigator
import unnamed.hideKeyboard
import unnamed.scope
import unnamed.setOnSafeClickListener

class TransferCreationActivity : BaseTransferActivity<TransferCreationView, TransferCreationPresenter>(), TransferCreationView {

    /**
     * NONE skips locking, so the first access creates the binding without synchronization. The
     * binding is read from the activity's callbacks.
     */
    private val binding: HomeBinding by lazy(LazyThreadSafetyMode.NONE) { HomeBinding.inflate(layoutInflater) }
    /**
     * SYNCHRONIZED resolves the presenter from the scope once, even if the first access comes from
     * more than one thread.
     */
    private val presenter: TransferCreationPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope().get(TransferCreationPresenter::class, null, null) }
    private val amountLayout by lazy { binding.transferDetail.transferAmountLayout }
    private val scrollView: ScrollView by lazy{ binding.transferContentReady }
    private var amountEdited = false
    private val specificationsButton: MaterialButton by lazy{  binding.transferDetail.submitButton }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        AnalyticsTagger.tag(
            tracker(),
            "virements_application_Pageload_virement-1.1-saisie"
        )
        setupToolbar(true)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // The first argument is true only on a fresh start. It is false when the activity is
        // recreated with a saved state.
        presenter.init(savedInstanceState == null, TransferIntentReader.readString(intent), TransferIntentReader.readBoolean(intent))
    }

    override fun bindTransfer(transfer: Transfer) {
        binding.transferDetail.submitButton.setOnSafeClickListener { onSubmitClicked() }

        binding.transferDetail.transferAmountLayout.transferAmountEditText.setFunctionToBeCalledWhenTextFormatted{
            onAmountFormatted()
        }

        b.D(binding.transferDetail.transferAmountLayout.transferAmountEditText) { _, hasFocus ->
            onAmountFocusChanged(hasFocus)
        }

        // Marks the amount as edited on its first change
        binding.transferDetail.transferAmountLayout.transferAmountEditText.addTextChangedListener(object : TextWatcher {
            // amountEdited only goes from false to true and never back, so it records that the
            // amount changed at least once.
            override fun afterTextChanged(s: Editable?) {
                s.toString()
                if (!amountEdited) {
                    amountEdited = !amountEdited
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        binding.transferDetail.transferAmountLayout.transferAmountEditText.background =
            DrawableResolver.getDrawable(
                this,
                DrawableIds.transfer_amount_background
            )

        b.C(binding.transferDetail.secondAccount) { selectDebitAccount() }
        b.C(binding.transferDetail.firstAccount) { selectCreditAccount() }

        // Runs after the amount listeners above are attached, and passes the transfer's amount to
        // the presenter as text.
        updateAmount(transfer)
        b.C(binding.transferDetail.card) { presenter.onResetClick() }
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


    override fun resetViews() {
        binding.transferDetail.apply {
            secondAccount.reset()
            firstAccount.reset()
            // Passing null clears any amount error shown.
            transferAmountLayout.setTransferAmountError(null)
            itemSeven.reset()
            itemOne.reset()
            itemTwo.reset()
            itemSix.reset()
        }
    }

    override fun showContent() {
        // Content becomes visible only inside the callback given to hide(), so the loader and the
        // content are not shown together.
        binding.progressBar.hide {
            binding.transferContentReady.visibility = View.VISIBLE
        }
    }

    override fun showLoader() {
        // Content is hidden before the progress bar is shown.
        binding.transferContentReady.visibility = View.GONE

        binding.progressBar.show()
    }

    override fun showErrorToast() {
        binding.toasterLoader.showMessage(ResourceStrings.transfer_error_toaster)
    }

    override fun hideToaster() {
        binding.toasterLoader.hide()
    }

    /**
     * Like disableEdition, this hides the icon and disables the card, but it keeps the primary
     * text color, shows the revolving-credit label and retitles itemFive.
     */
    override fun showCreditRevolving() {
        binding.transferDetail.icon.visibility = View.GONE
        binding.transferDetail.card.isEnabled = false
        binding.transferDetail.valueText.setTextColor(
            ContextColors.getColorFromAttr(
                this,
                android.R.attr.textColorPrimary
            )
        )
        binding.transferDetail.valueText.text = getString(ResourceStrings.transfer_credit_revolving_label)
        binding.transferDetail.itemFive.setTitle(getString(ResourceStrings.transfer_debit_account_with_credit_revolving))
    }

    /**
     * Together with disableEdition, these differ only in icon visibility, whether the card is
     * enabled, and the primary or secondary text color. The label is the same in both.
     */
    override fun enableEdition() {
        binding.transferDetail.icon.visibility = View.VISIBLE
        binding.transferDetail.card.isEnabled = true
        binding.transferDetail.valueText.setTextColor(
            ContextColors.getColorFromAttr(
                this,
                android.R.attr.textColorPrimary
            )
        )
        binding.transferDetail.valueText.text = getString(ResourceStrings.transfer_edit_label)
    }

    override fun disableEdition() {
        binding.transferDetail.icon.visibility = View.GONE
        binding.transferDetail.card.isEnabled = false
        binding.transferDetail.valueText.setTextColor(
            ContextColors.getColorFromAttr(
                this,
                android.R.attr.textColorSecondary
            )
        )
        binding.transferDetail.valueText.text = getString(ResourceStrings.transfer_edit_label)
    }

    override fun showPeriodicity(value: String) {
        binding.transferDetail.itemSix.setValue(value)
    }

    override fun hideDates() {
        binding.transferDetail.itemSeven.visibility = View.GONE
        binding.transferDetail.itemOne.visibility = View.GONE
        binding.transferDetail.itemSix.visibility = View.GONE
    }

    override fun showCreditLabels() {
        binding.transferDetail.itemThree.visibility = View.VISIBLE
        binding.transferDetail.itemFour.visibility = View.VISIBLE
    }

    override fun hideCreditLabels() {
        binding.transferDetail.itemThree.visibility = View.GONE
        binding.transferDetail.itemFour.visibility = View.GONE
    }

    override fun showCreditValue(value: String) {
        binding.transferDetail.itemThree.setValue(value)
    }

    override fun showCreditReference(value: String) {
        binding.transferDetail.itemFour.setValue(value)
    }

    override fun setDebitVisible(visible: Boolean) {
        binding.transferDetail.itemFive.visibility = if (visible) View.VISIBLE else View.GONE
        binding.transferDetail.itemTwo.visibility = View.VISIBLE
    }

    override fun showDebitValue(value: String) {
        binding.transferDetail.itemFive.setValue(value)
    }

    override fun showFrequency(value: Int) {
        binding.transferDetail.itemTwo.visibility = View.VISIBLE
        binding.transferDetail.itemTwo.setValue(getString(value))
    }

    override fun hideFrequency() {
        binding.transferDetail.itemTwo.visibility = View.GONE
    }

    /**
     * Only itemSeven stays visible, with the single-date title. itemOne (end date) and itemSix
     * (periodicity) are hidden.
     */
    override fun showStartDateOnly(startDate: String) {
        binding.transferDetail.itemSeven.visibility  = View.VISIBLE
        binding.transferDetail.itemSeven.setTitle(getString(ResourceStrings.transfer_date))
        binding.transferDetail.itemSeven.setValue(startDate)
        binding.transferDetail.itemOne.visibility = View.GONE
        binding.transferDetail.itemSix.visibility = View.GONE
    }

    /**
     * Shows all three date rows and swaps itemSeven's title to the start-date label.
     */
    override fun showDateRange(startDate: String, endDate: String) {
        binding.transferDetail.itemSeven.visibility = View.VISIBLE
        binding.transferDetail.itemSeven.setTitle(getString(ResourceStrings.transfer_start_date))
        binding.transferDetail.itemSeven.setValue(startDate)
        binding.transferDetail.itemOne.visibility = View.VISIBLE
        binding.transferDetail.itemOne.setValue(endDate)
        binding.transferDetail.itemSix.visibility = View.VISIBLE
    }

    override fun showPeriodicityExplanation(explanation: String) {
        binding.transferDetail.itemSix.setExplanation(explanation)
        binding.transferDetail.itemSix.setExplanationColor(ExplanationColors.explanation_error)

        // Both explanation methods set an error-colored explanation and then notify
        // onExplanationShown.
        onExplanationShown()
    }

    override fun showAmountExplanation(explanation: String) {
        binding.transferDetail.itemSeven.setExplanation(explanation)
        binding.transferDetail.itemSeven.setExplanationColor(ExplanationColors.explanation_error)

        onExplanationShown()
    }

    override fun showAmountError2(error: String) {
        binding.transferDetail.transferAmountLayout.setTransferAmountError(error)

        // Focus moves to the amount field so the error is next to the input the user has to
        // change.
        binding.transferDetail.transferAmountLayout.transferAmountEditText.requestFocus()
        binding.transferContentReady.smoothScrollTo(binding.transferDetail.transferAmountLayout.transferAmountEditText.x.toInt(), 0)
    }

    override fun showAmountError(errorText: String) {
        // This error is attached to secondAccount, and the scroll targets that view's position.
        binding.transferDetail.secondAccount.setError(errorText)
        binding.transferContentReady.smoothScrollTo(binding.transferDetail.secondAccount.x.toInt(), binding.transferDetail.secondAccount.y.toInt())
    }

    override fun showCreditAccount(creditAccount: TransferAccount) {
        bindAccountButton(binding.transferDetail.firstAccount, creditAccount, true)
    }

    override fun showDebitAccount(debitAccount: TransferAccount) {
        bindSimpleAccountButton(binding.transferDetail.secondAccount, debitAccount, true)
    }

    override fun showCreditError(errorText: String) {
        binding.transferDetail.firstAccount.setError(errorText)
        // Scrolls to the credit account view so its error is visible.
        binding.transferContentReady.smoothScrollTo(binding.transferDetail.firstAccount.x.toInt(), binding.transferDetail.firstAccount.y.toInt())
    }

    private fun updateAmount(bo: Transfer) {
        presenter.onAmountChanged(bo.amount.amount.toString())
    }

    private fun selectCreditAccount() {
        // The keyboard is hidden and amount focus cleared before the presenter opens the account
        // selection.
        hideKeyboard()
        binding.transferDetail.transferAmountLayout.transferAmountEditText.refocus()
        presenter.onCreditAccountClick()
    }

    private fun selectDebitAccount() {
        hideKeyboard()
        binding.transferDetail.transferAmountLayout.transferAmountEditText.refocus()
        presenter.onDebitAccountClick()
    }

    /**
     * These getters return the lazily resolved views, so the first call creates them from the
     * binding.
     */
    override fun getAmountLayout(): AmountTransferEditTextLayout = amountLayout

    override fun getScrollView(): ScrollView = scrollView

    override fun getSubmitButton(): MaterialButton = specificationsButton

    override fun getPresenter(): TransferCreationPresenter = presenter

    override fun getStringById(stringId: Int): String {
        return getString(stringId)
    }

    override fun trimTitle(title: String): String {
        val maxSize = this.resources.getInteger(IntegerIds.account_title_max_length)
        // Cuts the title to at most maxSize characters, then trims whitespace, so the result can
        // be shorter than maxSize. With a limit of 20, a 30-character title keeps its first 20
        // characters. min() avoids an out-of-range substring when the title is already shorter
        // than the limit.
        return title.substring(0, min(maxSize, title.length)).trim()
    }

    override fun creditAccountTitle(creditAccountTitle: String): String = getString(ResourceStrings.transfer_title_for_credit_account, creditAccountTitle)

    override fun formatDebitTitle(debitTitle: String): String {
        val maxSize = this.resources.getInteger(IntegerIds.account_title_max_length)
        val fullTitle = getString(ResourceStrings.transfer_title_for_debit_account, debitTitle)
        // The limit applies to the formatted string, so the template's own text counts toward
        // maxSize along with debitTitle.
        return fullTitle.substring(0, min(maxSize, fullTitle.length)).trim()
    }

    override fun finishFlow() {
        // Ending the flow re-runs the amount field setup.
        setupAmountField()
    }

    override fun setAmountText(amount: String) {
        binding.transferDetail.transferAmountLayout.transferAmountEditText.setText(amount)
    }

}
