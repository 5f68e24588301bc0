/*
 * Shows one AllOperations row. The title joins the resolved amount and the date, and a second text
 * shows the resolved transaction count. Tapping anywhere on the row passes the model's
 * AllOperationSource to the caller's callback.
 */
package fr.lantabex.pulsar.greencoach.ui.myexpenses.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.AllOperationItemBinding
import unnamed.AllOperationSource
import unnamed.BaseItem
import unnamed.ItemTypes
import unnamed.ItemViewHolder
import unnamed.R

class AllOperationAdapter(
    model: ExpensesScreenState.AllOperations,
    private val onItemClicked: (AllOperationSource) -> Unit
) : BaseItem<ExpensesScreenState.AllOperations>(model, ItemTypes.ALL_OPERATION) {

    override fun ItemViewHolder.bind() {
        val binding = AllOperationItemBinding.bind(itemView)

        // The amount is resolved to text before formatting, so the format string receives two
        // plain strings: the amount first, then the date.
        binding.titleText.text = itemContext.getString(
            R.string.operations_amount_on_date,
            model.amount.resolveToString(itemContext),
            model.date
        )

        binding.transactionCount.text = model.numberOfTransactions.resolveToString(itemContext)

        binding.root.setOnClickListener { onItemClicked(model.allOperationSource) }
    }
}
