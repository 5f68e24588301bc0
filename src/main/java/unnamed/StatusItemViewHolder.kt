/*
 * Binds a direct debit transaction into the status row: creditor, due date, amount, an optional
 * styled status badge and an optional cancel reason. Clicking the row passes the item to
 * onItemClicked.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * Item showing a direct debit with its status.
 * Also, set the visibility of cancelReason text view to gone if cancel reason is empty
 */
internal class StatusItemViewHolder(
    model: DirectDebitTransactionsListItem.Transaction,
    private val onItemClicked: (DirectDebitUIModel) -> Unit
) : BaseItem<DirectDebitTransactionsListItem.Transaction>(
    model,
    LayoutIds.STATUS_ITEM
) {

    override fun ItemViewHolder.bind() {
        with(StatusItemBinding.bind(itemView)) {
            val item = model.item
            creditorLabelView.text = item.creditorLabel
            dueDateView.text = item.dueDate
            amountView.text = item.amount
            // When status is null, the badge is hidden and its text is set to null.
            statusView.isVisible = item.status != null
            val design = item.status?.statusDesign
            // Text appearance and background are applied only when the design supplies them;
            // otherwise the view keeps whatever style it already had.
            design?.textAppearance?.let { TextViewCompat.setTextAppearance(statusView, it) }
            design?.backgroundResource?.let { statusView.setBackgroundResource(it) }
            statusView.text = item.status?.statusLabel?.resolveToString(itemContext)

            // The short label is resolved against the item context, and an empty result hides the
            // view instead of leaving a blank line.
            if (item.cancelReasonShortLabel.resolveToString(itemContext).isEmpty())
                cancelReasonView.isVisible = false
            else {
                cancelReasonView.isVisible = true
                cancelReasonView.text =
                    item.cancelReasonShortLabel.resolveToString(itemContext)
            }

            root.setOnClickListener {
                onItemClicked(item)
            }
        }
    }
}
