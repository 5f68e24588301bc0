/*
 * Android screen for the instant-payment summary: it inflates its binding, takes its presenter
 * from Koin, and hands its views to TransferSummaryActivity2 through the getters, while
 * showSummary fills the summary rows the presenter sends.
 */
package fr.lantabex.pulsar.transferblueb2b.ui.instantpayment.summary

import android.view.View
import android.widget.Button
import android.widget.ScrollView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.transfer.ui.common.summary.TransferSummaryActivity2
import fr.lantabex.pulsar.transfer.ui.widget.TransferAccountLayout
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar
import fr.lantabex.pulsar.ui.widget.ItemTitleWithValue

import org.koin.android.ext.android.inject

import unnamed.Message
import unnamed.ActivityTransferBlueInstantPaymentSummaryBinding
import unnamed.ProductListView
import unnamed.TransferBlueSummaryActionButtonsBinding
import unnamed.TransferSummaryView

class TransferBlueInstantPaymentSummaryActivity : TransferSummaryActivity2<TransferSummaryView, ProductListView>(), TransferSummaryView {

    /**
     * The NONE mode skips locking, so the binding is meant to be built and read from a single
     * thread.
     */
    override val binding: ActivityTransferBlueInstantPaymentSummaryBinding by lazy(mode = LazyThreadSafetyMode.NONE) { ActivityTransferBlueInstantPaymentSummaryBinding.inflate(layoutInflater) }

    override val presenter: ProductListView by inject()

    /**
     * Makes the summary block visible before filling it. Beneficiary reference, category purpose
     * and instruction fall back to "-" when their text resolves empty; for example, an instruction
     * resolving to "" is shown as "-". Motif and fee are set exactly as resolved, even when empty.
     */
    override fun showSummary(motif: Message, beneficiaryRef: Message, categoryPurpose: Message, instruction: Message, feeAmount: Message) {
        binding.summaryContent.root.visibility = View.VISIBLE
        binding.summaryContent.transferSummaryMotif.setValue(motif.resolveToString(this))
        binding.summaryContent.transferSummaryBeneficiaryRef.setValue(beneficiaryRef.resolveToString(this).takeIf { it.isNotEmpty() } ?: "-")
        binding.summaryContent.transferSummaryCategoryPurpose.setValue(categoryPurpose.resolveToString(this).takeIf { it.isNotEmpty() } ?: "-")
        binding.summaryContent.transferSummaryInstruction.setValue(instruction.resolveToString(this).takeIf { it.isNotEmpty() } ?: "-")
        binding.summaryContent.transferSummaryFeeAmount.setValue(feeAmount.resolveToString(this))
    }

    /**
     * These getters give the base activity the views it works on. The source account layout is the
     * creditor row and the target is the debtor row.
     */
    override fun getActionButtonsBinding(): TransferBlueSummaryActionButtonsBinding = binding.transferBlueSummaryActionButtonsLayout
    override fun getMessageCard(): MaterialCardView = binding.summaryActionButtonsContent

    override fun getAmountItem(): ItemTitleWithValue = binding.summaryContent.transferSummaryAmount
    override fun getAppBar(): AppBarLayout = binding.appbar
    override fun getSourceAccountLayout(): TransferAccountLayout = binding.summaryContent.transferSummaryCreditor
    override fun getTargetAccountLayout(): TransferAccountLayout = binding.summaryContent.transferSummaryDebtor
    override fun getSubmitButton(): Button = binding.makeTransferButton
    override fun getScrollView(): ScrollView = binding.scrollContent
    override fun getProgressBar(): ContentLoadingProgressBar = binding.transferLoader
}
