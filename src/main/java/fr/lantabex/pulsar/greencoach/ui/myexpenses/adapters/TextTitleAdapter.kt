/*
 * Shows a TextTitleItem row the same way as TextItemAdapter, but with the TextTitleItemBinding
 * layout and the TEXT_TITLE_ITEM type. The text resource's string is formatted into the title
 * resource, so the text shows only if the title has a placeholder.
 */
package fr.lantabex.pulsar.greencoach.ui.myexpenses.adapters

import unnamed.BaseItem
import unnamed.ItemTypes
import unnamed.ItemViewHolder
import unnamed.TextTitleItemBinding

class TextTitleAdapter(
    model: ExpensesScreenState.TextTitleItem
) : BaseItem<ExpensesScreenState.TextTitleItem>(model, ItemTypes.TEXT_TITLE_ITEM) {

    override fun ItemViewHolder.bind() {
        TextTitleItemBinding.bind(itemView).run {
            textView.text = itemContext.getString(
                model.title,
                itemContext.getString(model.text)
            )
        }
    }
}
