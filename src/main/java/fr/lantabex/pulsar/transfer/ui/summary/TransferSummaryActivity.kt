/*
 * Renders a transfer summary screen that includes a revolving-credit section. The activity hands
 * the shared TransferSummaryActivity2 logic its widgets through getter overrides that return parts
 * of the inflated binding. It also implements the RevolvingCreditView calls, so the presenter
 * resolved from scope can fill rows. Most of those calls set a row's value and make it visible.
 * The only user action wired here, the revolving-credit info button, goes back to the presenter
 * through onDismiss.
 */
package fr.lantabex.pulsar.transfer.ui.summary

import android.widget.Button
import android.widget.ScrollView
import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.transfer.ui.common.summary.TransferSummaryActivity2
import fr.lantabex.pulsar.transfer.ui.widget.TransferAccountLayout
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar
import fr.lantabex.pulsar.ui.widget.ItemTitleWithValue
import unnamed.BottomSheetOption
import unnamed.Message
import unnamed.ScreenContract3
import unnamed.RevolvingCreditView
import unnamed.StringResources
import unnamed.TransferBlueSummaryActionButtonsBinding
import unnamed.TransferSummaryBinding
import unnamed.toMessage
import unnamed.scope
import unnamed.createSingleButtonDialog

class TransferSummaryActivity : TransferSummaryActivity2<RevolvingCreditView, ScreenContract3>(),
    RevolvingCreditView {

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the binding must first be reached from a
     * single thread.
     */
    override val binding: TransferSummaryBinding by lazy(LazyThreadSafetyMode.NONE) {
        TransferSummaryBinding.inflate(layoutInflater)
    }

    /**
     * Resolved from the scope on first access. SYNCHRONIZED ensures that concurrent first accesses
     * share one instance.
     */
    override val presenter: ScreenContract3 by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        scope().get(ScreenContract3::class, null, null)
    }

    override fun getMessageCard(): MaterialCardView = binding.summaryActionButtonsContent

    override fun showProgress() {
        binding.run {
            // Reveals the revolving-credit block. Each call replaces the info button's click
            // listener rather than adding another.
            summaryContent.detailRevolvingCredit.root.isVisible = true
            summaryContent.detailRevolvingCredit.infoButton.setOnClickListener {
                onMakeTransferClicked()
            }
        }
    }

    override fun getAppBar(): AppBarLayout = binding.appbar

    override fun getActionButtonsBinding(): TransferBlueSummaryActionButtonsBinding = binding.transferSummaryActionButtonsLayout

    override fun getSourceAccountLayout(): TransferAccountLayout = binding.summaryContent.transferSummaryCreditor

    override fun getTargetAccountLayout(): TransferAccountLayout = binding.summaryContent.transferSummaryDebtor

    override fun getAmountItem(): ItemTitleWithValue = binding.summaryContent.amountSection.transferSummaryAmount

    override fun getSubmitButton(): Button = binding.makeTransferButton

    override fun getScrollView(): ScrollView = binding.scrollContent

    override fun getProgressBar(): ContentLoadingProgressBar = binding.transferLoader

    override fun showRetry() {
        binding.run {
            // Hides only the frequency row's explanation; its value stays.
            summaryContent.standardDetails.frequency.hideExplanation()
        }
    }

    override fun showEmptyState() {
        // A fresh single-button dialog is built on every call, so repeated calls can stack
        // dialogs.
        createSingleButtonDialog(this,
            StringResources.transfer_summary_info_title,
            StringResources.transfer_summary_info_message,
            BottomSheetOption(getString(StringResources.default_action_understood))
        ).show()
    }

    override fun showMessage(date: String) {
        binding.run {
            summaryContent.standardDetails.run {
                transferSummaryDateStart.isVisible = true
                // Reuses the start-date row with the delayed-start title in place of its usual
                // one.
                transferSummaryDateStart.setTitle(getString(StringResources.transfer_summary_datestart_delayed))
                transferSummaryDateStart.setValue(date)
            }
        }
    }

    override fun showFrequency(frequency: Int, periodicity: Int?) {
        binding.run {
            // periodicity is a resource id resolved through Message. Example: frequency resolving
            // to "A" and periodicity to "B" gives "A - B"; with a null periodicity, only "A" is
            // shown.
            val text = periodicity?.let { it.toMessage().resolveToString(this@TransferSummaryActivity) }
            val data = getString(frequency)
            val fullText = if (periodicity != null) "$data - $text" else data

            summaryContent.standardDetails.frequency.setValue(
                fullText
            )
        }
    }

    override fun showToggle(accountDebitLabel: String, isDebitLabelVisible: Boolean) {
        binding.run {
            summaryContent.standardDetails.run {
                // The value is set even when the row is hidden, so showing it later displays the
                // latest label.
                transferSummaryDebitLabel.setValue(accountDebitLabel)
                transferSummaryDebitLabel.isVisible = isDebitLabelVisible
            }
        }
    }

    override fun showLabel(delayId: Int, instantDelayValue: String) {
        // delayId must be a format string that takes one argument, filled by instantDelayValue.
        binding.summaryContent.standardDetails.frequency.setExplanation(
            getString(
                delayId,
                instantDelayValue
            )
        )
    }

    override fun showStep(delayId: Int) {
        binding.summaryContent.standardDetails.frequency.setExplanation(getString(delayId))
    }

    override fun showAccountInfo(accountCreditLabel: String, accountCreditRefLabel: String) {
        binding.run {
            summaryContent.standardDetails.run {
                // Both rows become visible even if the given labels are empty.
                transferSummaryCreditLabel.setValue(accountCreditLabel)
                transferSummaryCreditLabel.isVisible = true
                transferSummaryCreditRefLabel.setValue(accountCreditRefLabel)
                transferSummaryCreditRefLabel.isVisible = true
            }
        }
    }

    override fun showAmount(feeAmount: Message) {
        binding.run {
            summaryContent.standardDetails.transferSummaryFee.isVisible = true
            summaryContent.standardDetails.transferSummaryFee.setValue(
                feeAmount.resolveToString(this@TransferSummaryActivity)
            )
        }
    }

    override fun showDetails(
        dateStart: String,
        dateEnd: String?
    ) {
        binding.summaryContent.standardDetails.run {
            transferSummaryDateStart.isVisible = true
            transferSummaryDateEnd.isVisible = true
            transferSummaryDateStart.setValue(dateStart)
            // A null dateEnd still leaves the end-date row visible, but blank.
            transferSummaryDateEnd.setValue(dateEnd ?: "")
        }
    }

    override fun hideProgress() {
        binding.run {
            // Makes the standard-details block visible.
            summaryContent.standardDetails.root.isVisible = true
        }
    }

    override fun displayRevolvingCreditMainInformation(
        creditFeeType: Int,
        amountTitleId: Int,
        monthlyAmount: String,
        displayInsuranceInformation: Int,
        duration: Message,
        requestCreditCost: String,
        taeg: Message
    ) {

        binding.run {
            // creditFeeType, amountTitleId and displayInsuranceInformation are string resource ids
            // resolved here.
            summaryContent.creditTitle.setText(getString(creditFeeType))
            summaryContent.amountSection.transferSummaryAmount.setTitle(getString(amountTitleId))
            // Local reference avoids the parameters shadowing the binding's fields of the same name
            val revolvingCredit = summaryContent.detailRevolvingCredit
            revolvingCredit.monthlyPayment.setValue(monthlyAmount)
            revolvingCredit.monthlyPayment.setExplanation(getString(displayInsuranceInformation))
            revolvingCredit.duration.setValue(duration.resolveToString(this@TransferSummaryActivity))
            revolvingCredit.requestCreditCost.setValue(requestCreditCost)
            revolvingCredit.taeg.setValue(taeg.resolveToString(this@TransferSummaryActivity))
        }
    }

    override fun showIcon(icon: Int) {
        binding.run {
            // The icon parameter is used as a string resource id for the creditor text, and the
            // detail icon is then revealed.
            summaryContent.creditorAccountText.setText(getString(icon))
            summaryContent.iconDetailCreditorAccount.isVisible = true
        }
    }

    override fun showDelay(frequency: Int) {
        // Replaces any frequency value set earlier by showFrequency, including its periodicity
        // suffix.
        binding.summaryContent.standardDetails.frequency.setValue(getString(frequency))
    }

    private fun onMakeTransferClicked() {
        // The info-button tap set up in showProgress ends here.
        presenter.onDismiss()
    }
}
