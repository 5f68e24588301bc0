/*
 * Renders one transaction row in the transaction_item layout and wires its gestures. bind fills
 * the label, date and details, amount, icon, flag icon and optional state label from the model's
 * transaction. A tap passes that transaction to onSelection. A long press passes the whole item to
 * onFlag, but only when the transaction has flagging enabled. Both callbacks default to no-op
 * objects, so a caller can leave either one out.
 */
package fr.lantabex.pulsar.accounts.ui.common

import android.graphics.Typeface
import android.view.View
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.BaseItem
import unnamed.ItemViewHolder
import unnamed.Presentable
import unnamed.R
import unnamed.TransactionItemBinding
import unnamed.TransactionUIModel
import unnamed.fromHtml
import unnamed.setOnSafeClickListener
import unnamed.setTextColorValue
import androidx.core.view.ViewCompat

/**
 * Transaction list item
 */
class TransactionListItem<T : Presentable>(
    model: T,
    val onSelection: (TransactionUIModel) -> Unit = DefaultOnSelection,
    private val onFlag: (TransactionListItem<T>) -> Unit = DefaultOnFlag,
) : BaseItem<T>(model, R.layout.transaction_item) {

    override fun ItemViewHolder.bind() {
        val transactionModel = model.transaction
        val binding = TransactionItemBinding.bind(itemView)

        binding.label.text = fromHtml(transactionModel.text.resolveToString(itemContext))
        binding.dateAndDetails.text = transactionModel.dateAndDetails.resolveToString(itemContext)
        binding.amount.text = transactionModel.amount.formattedAmount.resolveToString(itemContext)

        with(binding.amount) {
            // getSignValue's result is used as the Typeface style, applied on top of the amount
            // view's current typeface.
            typeface = Typeface.create(typeface, transactionModel.amount.getSignValue())
            background = transactionModel.amount.createBackgroundDrawable(itemContext)
            setTextColorValue(transactionModel.amount.getColor())
        }

        binding.icon.setImageResource(transactionModel.iconId)

        binding.isFlaggedIcon.isVisible = transactionModel.isFlaggedAndEnabled

        // With a null stateLabel the view is hidden and its text is set to null.
        binding.stateLabel.isVisible = transactionModel.stateLabel != null
        binding.stateLabel.text = transactionModel.stateLabel?.resolveToString(itemContext)

        binding.root.apply {
            setOnSafeClickListener {
                onSelection(transactionModel)
            }
            // Long press flags the item, only when the transaction allows it
            if (transactionModel.isFlagEnabled) {
                // The listener is set or cleared on every bind, so a view rebound to a transaction
                // that can't be flagged keeps no listener from an earlier bind.
                setOnLongClickListener { onItemLongClick(it) }
            } else {
                setOnLongClickListener(null)
            }
        }
    }

    private fun onItemLongClick(view: View): Boolean {
        // Returning true consumes the long press, so the ordinary click listener does not also
        // fire.
        onFlag(this)
        return true
    }

    /**
     * A no-op, used when the caller gives no selection callback.
     */
    private object DefaultOnSelection : (TransactionUIModel) -> Unit {
        override fun invoke(p1: TransactionUIModel) = Unit
    }

    private object DefaultOnFlag : (TransactionListItem<*>) -> Unit {
        override fun invoke(p1: TransactionListItem<*>) = Unit
    }
}
