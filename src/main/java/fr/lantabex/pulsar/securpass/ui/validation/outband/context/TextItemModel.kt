/*
 * List row that shows a ContextItem.Text label and value, filling the layout's two text views
 * whenever a holder is bound.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband.context

import unnamed.BaseItem
import unnamed.ItemViewHolder
import unnamed.R
import unnamed.TextItemBinding

class TextItemModel(model: ContextItem.Text): BaseItem<ContextItem.Text>(model, R.layout.securpass_text_item_layout) {

	/**
	 * Both fields are written on each bind, so a recycled row never keeps text from its previous
	 * item.
	 */
	override fun ItemViewHolder.bind() {
		TextItemBinding.bind(itemView).apply {
			label.text = model.label
			value.text = model.value
		}
	}

}
