/*
 * Shows one AllExpenses row. bind() attaches the item's view binding to the holder's view, fills
 * it from the model, and makes the whole row pass the model's AllExpensesSource to the caller's
 * callback when tapped.
 */
package fr.lantabex.pulsar.greencoach.ui.myexpenses.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.AllExpensesItemBinding
import unnamed.AllExpensesSource
import unnamed.BaseItem
import unnamed.ItemTypes
import unnamed.ItemViewHolder
import unnamed.R

class AllExpensesAdapter(
    model: ExpensesScreenState.AllExpenses,
    private val onItemClicked: (AllExpensesSource) -> Unit
) : BaseItem<ExpensesScreenState.AllExpenses>(model, ItemTypes.ALL_EXPENSES) {

    override fun ItemViewHolder.bind() {
        val binding = AllExpensesItemBinding.bind(itemView)

        // dateFrom and dateTo are already strings and are inserted unchanged, in that order, into
        // the expenses_date_range format.
        binding.dateRange.text = itemContext.getString(
            R.string.expenses_date_range,
            model.dateFrom,
            model.dateTo
        )

        binding.amount.text = model.amount.resolveToString(itemContext)
        binding.root.setOnClickListener { onItemClicked(model.allExpensesSource) }
    }
}
