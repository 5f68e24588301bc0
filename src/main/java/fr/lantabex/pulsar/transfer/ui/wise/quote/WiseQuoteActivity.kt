/*
 * Shows a two-field currency conversion calculator whose logic lives in a presenter provided by
 * Koin. Typing in either amount field sends a quote query, and the presenter answers through the
 * view methods below: they fill the other field and show errors, per-field loaders, and the fee,
 * converted-amount and rate texts. A full-screen progress hides the form until the currencies
 * arrive, and an empty-state info box can replace the form. The currency list screen is launched
 * for a result, and a successful return notifies the presenter.
 */
package fr.lantabex.pulsar.transfer.ui.wise.quote

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.core.widget.doAfterTextChanged
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.openUrl
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.AccountDebitListInfo
import unnamed.CurrencyItem
import unnamed.HomeIds
import unnamed.MajorMinor
import unnamed.Message
import unnamed.PassThroughIntentContract
import unnamed.ResourceStrings
import unnamed.TransferNavigator
import unnamed.TransferResources
import unnamed.TransferScreenBinding
import unnamed.WiseQuoteContract
import unnamed.WiseQuoteQuery
import unnamed.WiseQuoteView
import unnamed.parseDecimalOrZero
import unnamed.createConfirmDialog
import org.koin.android.ext.android.getKoin
import androidx.activity.result.ActivityResultLauncher

class WiseQuoteActivity : MvpActivity<WiseQuoteView, WiseQuoteContract>(),
    WiseQuoteView {

    /**
     * Resolved from Koin on first access. Every callback below reaches this same instance.
     */
    override val presenter: WiseQuoteContract by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<WiseQuotePresenter>(WiseQuotePresenter::class, null, null)
    }

    override val titleRes: Int? = TransferResources.quoteTitle

    override val menuResId: Int = unnamed.R.menu.wise_quote

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires. Only RESULT_OK triggers
     * onDebtorUpdated, so any other result code leaves the presenter untouched.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(PassThroughIntentContract()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                presenter.onDebtorUpdated()
            }
        }

    /**
     * Inflated on first access, which happens at setContentView in onInit. NONE skips locking, so
     * this must only be touched from the main thread.
     */
    private val binding: TransferScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        TransferScreenBinding.inflate(layoutInflater)
    }

    /**
     * Kept so that restoreAmountWatchers can detach exactly the listeners that addAmountWatchers
     * attached.
     */
    private var debtorWatcher: TextWatcher? = null
    private var creditorWatcher: TextWatcher? = null

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        setupToolbar(showClose = true)

        run {
            tagger.tag("virements_application_Pageload_virement-transferwisecalculette")
        }

        binding.confirmButton.setOnClickListener { onContinueClicked(it) }

        binding.sourceButton.setOnClickListener { onCurrencyClicked(it) }

        addAmountWatchers()
    }

    /**
     * The help item is consumed here after notifying the presenter. Every other item id goes to
     * the base handler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            HomeIds.wise_quote_menu_help -> {
                presenter.onInfoClick()

                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Hides the form behind the full-screen progress. In this class only showCurrencies makes the
     * form visible again.
     */
    override fun showLoading() {
        binding.contentLayout.visibility = View.GONE

        binding.progress.showRes(ResourceStrings.wise_quote_loading_message)
    }

    override fun hideLoading() {
        binding.progress.hide()
    }

    override fun showCurrencies(
        debtorCurrency: CurrencyItem,
        creditorCurrency: CurrencyItem
    ) {
        // The currencies and the form are set inside the callback passed to hide, so the content
        // appears only after the progress has been dismissed.
        binding.progress.hide {
            showCreditorCurrency(creditorCurrency)

            showDebtorCurrency(debtorCurrency)

            binding.contentLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the source button, which is the one whose clicks go to the presenter, and shows its
     * right icon. No click listener is set on the target button in this activity, and its icon is
     * hidden.
     */
    override fun showCreditorCurrency(currencyUI: CurrencyItem) {
        with(binding.sourceButton) {
            setCurrency(text = currencyUI.code)
            setCurrencyImage(currencyImage = currencyUI.imageRes)
            showIconRight()
        }
    }

    fun showDebtorCurrency(currencyUI: CurrencyItem) {
        with(binding.targetButton) {
            setCurrency(text = currencyUI.code)
            setCurrencyImage(currencyImage = currencyUI.imageRes)
            hideIconRight()
        }
    }

    /**
     * setText fires this field's watcher. The watcher sends no query while this field lacks focus,
     * so a value written in while the user types elsewhere does not start another quote.
     */
    override fun setDebtorAmount(amount: String) {
        binding.targetAmountLayout.transferAmountEditText.setText(amount)
    }

    override fun clearDebtorAmount() {
        binding.targetAmountLayout.transferAmountEditText.setText("")
    }

    override fun setCreditorAmount(amount: String) {
        binding.sourceAmountLayout.transferAmountEditText.setText(amount)
    }

    override fun clearCreditorAmount() {
        binding.sourceAmountLayout.transferAmountEditText.setText("")
    }

    override fun showDebtorError(message: Message) {
        binding.targetAmountLayout.setTransferAmountError(message.resolveToString(this))
    }

    override fun clearDebtorError() {
        binding.targetAmountLayout.setTransferAmountError(null)
    }

    override fun showCreditorError(message: Message) {
        binding.sourceAmountLayout.setTransferAmountError(message.resolveToString(this))
    }

    override fun clearCreditorError() {
        binding.sourceAmountLayout.setTransferAmountError(null)
    }

    override fun showDebtorLoader(visible: Boolean) {
        binding.targetProgress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showCreditorLoader(visible: Boolean) {
        binding.sourceProgress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showConversionDetails(
        feeAmount: Message,
        convertedAmount: Message,
        changeRate: Message
    ) {
        with(binding) {
            feeText.text = feeAmount.resolveToString(this@WiseQuoteActivity)
            feeText.visibility = View.VISIBLE

            balanceText.text = convertedAmount.resolveToString(this@WiseQuoteActivity)
            balanceText.visibility = View.VISIBLE

            hintText.text = changeRate.resolveToString(this@WiseQuoteActivity)
            hintText.visibility = View.VISIBLE
        }
    }

    override fun hideConversionDetails() {
        with(binding) {
            feeText.visibility = View.GONE
            balanceText.visibility = View.GONE
            hintText.visibility = View.GONE
        }
    }

    override fun navigateToCurrencyList() {
        TransferNavigator.openWiseCurrencyList(activity = this, launcher = activityResultLauncher)
    }

    /**
     * The continue action calls onContinueClick and then dismisses the dialog. The cancel button
     * is given no action here.
     */
    override fun showContinueDialog() {
        createConfirmDialog(
            context = this,
            dialogButtons = MajorMinor(
                majorTitle = getString(ResourceStrings.default_action_continue),
                majorAction = {
                    presenter.onContinueClick()

                    it.dismiss()
                },
                minorTitle = getString(ResourceStrings.dialog_generic_button_cancel)
            ),
            title = ResourceStrings.wise_quote_dialog_title,
            description = ResourceStrings.wise_quote_dialog_message
        ).show()
    }

    /**
     * Swaps the form for the info box, filled from the title, information and image resources of
     * the TRANSFER_WISE_CURRENCY_LIST entry.
     */
    override fun showCurrencyListEmpty() {
        with(binding.infoBox) {
            visibility = View.VISIBLE

            binding.contentLayout.visibility = View.GONE

            setTitle(getString(AccountDebitListInfo.TRANSFER_WISE_CURRENCY_LIST.titleRes))

            setInformation(getString(AccountDebitListInfo.TRANSFER_WISE_CURRENCY_LIST.infoRes))

            setImage(AccountDebitListInfo.TRANSFER_WISE_CURRENCY_LIST.imageRes)
        }
    }

    /**
     * Clickability is toggled along with enabled, so a disabled button ignores taps in both
     * respects.
     */
    override fun setConfirmEnabled(enabled: Boolean) {
        binding.confirmButton.run {
            isEnabled = enabled
            isClickable = enabled
        }
    }

    override fun openFaq() {
        TransferNavigator.openWiseFaq(activity = this)
    }

    override fun openExternalUrl(url: String) {
        openUrl(url = url)
    }

    private fun onContinueClicked(v: View) {
        presenter.onPageLoad()
    }

    private fun onCurrencyClicked(v: View) {
        presenter.onBackClick()
    }

    /**
     * Each watcher queries the presenter only when its own field has focus. Text set in code, such
     * as a converted amount written into the unfocused field, therefore does not loop back as a
     * new query. The query carries which side was edited and that side's parsed amount. For
     * example, typing 100 in the target field sends isDebtor true with debtorAmount parsed from
     * "100".
     */
    private fun addAmountWatchers() {
        with(binding) {
            debtorWatcher = targetAmountLayout.transferAmountEditText.doAfterTextChanged { amount ->
                val trimmedAmount = amount.toString()

                if (targetAmountLayout.transferAmountEditText.hasFocus()) {
                    presenter.onQuoteQuery(
                        quoteQuery = WiseQuoteQuery(
                            isDebtor = true,
                            debtorAmount = targetAmountLayout.transferAmountEditText.text.toString()
                                .parseDecimalOrZero()
                        )
                    )
                }
            }

            creditorWatcher = sourceAmountLayout.transferAmountEditText.doAfterTextChanged { amount ->
                val trimmedAmount = amount.toString()

                if (sourceAmountLayout.transferAmountEditText.hasFocus()) {
                    presenter.onQuoteQuery(
                        quoteQuery = WiseQuoteQuery(
                            isDebtor = false,
                            creditorAmount = sourceAmountLayout.transferAmountEditText.text.toString()
                                .parseDecimalOrZero()
                        )
                    )
                }
            }
        }
    }

    /**
     * Both watchers are detached first, so clearing the fields cannot send quote queries. Only a
     * field whose text parses above zero is emptied: "12" is cleared, while an empty field is left
     * as it is. New watchers are then attached and stored for the next restore.
     */
    override fun restoreAmountWatchers() {
        with(binding) {
            targetAmountLayout.transferAmountEditText.removeTextChangedListener(debtorWatcher)
            sourceAmountLayout.transferAmountEditText.removeTextChangedListener(creditorWatcher)

            if (targetAmountLayout.transferAmountEditText.text.toString().parseDecimalOrZero() > 0.0) {
                clearDebtorAmount()
            }

            if (sourceAmountLayout.transferAmountEditText.text.toString().parseDecimalOrZero() > 0.0) {
                clearCreditorAmount()
            }

            addAmountWatchers()
        }
    }
}
