/*
 * Renders one selector row: the string model is shown on a button, and clicking that button passes
 * the same string to onSelect.
 */
package fr.lantabex.pulsar.accounts.widget.selector

import fr.lantabex.pulsar.accounts.R
import unnamed.BaseItem
import unnamed.ItemViewHolder
import unnamed.TitleBinding
import unnamed.bindButton
import unnamed.setOnSafeClickListener

class SelectorItem(item: String, val onSelect: (String) -> Unit) : BaseItem<String>(
        item,
        R.layout.selector_item
) {
    override fun ItemViewHolder.bind() {
        with(TitleBinding.bind(itemView)) {
            bindButton(model, null).setOnSafeClickListener { onSelect(model) }
        }
    }
}
