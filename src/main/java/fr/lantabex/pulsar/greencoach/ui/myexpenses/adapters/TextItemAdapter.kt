/*
 * Shows a TextItem row. The title resource is used as a format pattern with the text resource's
 * string as its only argument, so the text appears only if the title string has a placeholder for
 * it.
 */
package fr.lantabex.pulsar.greencoach.ui.myexpenses.adapters

import unnamed.BaseItem
import unnamed.ItemTypes
import unnamed.ItemViewHolder
import unnamed.TextItemBinding

class TextItemAdapter(
    model: ExpensesScreenState.TextItem
) : BaseItem<ExpensesScreenState.TextItem>(model, ItemTypes.TEXT_ITEM) {

    override fun ItemViewHolder.bind() {
        TextItemBinding.bind(itemView).run {
            textView.text = itemContext.getString(
                model.title,
                itemContext.getString(model.text)
            )
        }
    }
}
