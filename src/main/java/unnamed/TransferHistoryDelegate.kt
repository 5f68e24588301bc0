/*
 * Binds one transfer history row: account label, amount, dates, status text and icon, and an
 * accessibility description. A click on the row goes to onClick with the transfer id. The model is
 * stored in the root view's tag during bind and read back on click. With isStandingTransfer, the
 * status shows the periodicity and a different description template is used.
 */
package unnamed

import android.content.Context
import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.transfer.ui.history.TransferListUIModel

internal class TransferHistoryDelegate(
    model: TransferListUIModel,
    private val onClick: (transferId: String) -> Unit,
    private val isStandingTransfer: Boolean = false
) : BaseItem<TransferListUIModel>(model, R.layout.c0) {

    override fun ItemViewHolder.bind() {
        val binding = TransferHistoryViewHolder.of(itemView)
        val model = this@TransferHistoryDelegate.model
        binding.accountLabelView.text = TransferListUIModel.resolveAccountLabel(model.accountLabel, itemContext)
        binding.amountView.text = model.amount
        binding.dateView.text = TransferListUIModel.describeDates(model).resolveToString(itemContext)
        bindStatus(model, binding, itemContext)

        with(binding.rootView) {
            // onItemClick reads the model back from this tag, so it must be set before any click
            // can arrive.
            tag = model
            com.appdynamics.eumagent.runtime.b.C(this, ::onItemClick)
            // This is built after bindStatus because it reads the label texts already set on the
            // row.
            contentDescription = buildAccessibilityLabel(model, binding, context)
        }
    }

    private fun onItemClick(view: View) {
        val transfer = view.tag as TransferListUIModel
        onClick(transfer.id)
    }

    private fun buildAccessibilityLabel(
        transfer: TransferListUIModel,
        holder: TransferHistoryViewHolder,
        context: Context
    ): String {
        return context.getString(
            if (isStandingTransfer) R.string.L else R.string.K,
            holder.accountLabelView.text,
            transfer.amount,
            holder.dateView.text,
            holder.statusLabel.text
        )
    }

    /**
     * Status text comes from the first match in this order: periodicity for standing transfers,
     * the statusInt string resource unless it is -1, or a non-empty statusLabel. With none of
     * these the label is hidden and cleared so a recycled row keeps no old text.
     */
    private fun bindStatus(model: TransferListUIModel, holder: TransferHistoryViewHolder, context: Context) {
        if (isStandingTransfer) {
            holder.statusLabel.visibility = View.VISIBLE
            holder.statusLabel.text = model.periodicity.resolveToString(context)
        } else if (model.statusInt != -1) {
            holder.statusLabel.visibility = View.VISIBLE
            holder.statusLabel.text = context.getString(model.statusInt)
        } else if (model.statusLabel.isNotEmpty()) {
            holder.statusLabel.visibility = View.VISIBLE
            holder.statusLabel.text = model.statusLabel
        } else {
            holder.statusLabel.visibility = View.GONE
            holder.statusLabel.text = ""
        }
        // first is the image resource and second the colour resolved through ContextColors; with
        // no pair the icon is hidden.
        model.statusImageCharacteristics?.let {
            with(holder.statusImage) {
                visibility = View.VISIBLE
                setImageResource(it.first)
                setColorFilter(ContextColors.colorOf(context, it.second))
            }
        } ?: run { holder.statusImage.visibility = View.GONE }
        // Style and background are applied on every bind, even when the label is hidden.
        androidx.core.widget.TextViewCompat.setTextAppearance(holder.statusLabel, model.statusStyle)
        holder.statusLabel.setBackgroundResource(model.statusBackground)
    }
}
