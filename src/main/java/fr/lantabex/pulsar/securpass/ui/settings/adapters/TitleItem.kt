/*
 * Settings row that renders an entry's resolved title as a button on the title layout and wires
 * clicks to an optional callback.
 */
package fr.lantabex.pulsar.securpass.ui.settings.adapters

import unnamed.bindButton
import unnamed.BaseItem
import unnamed.ItemType
import unnamed.TitleBinding
import unnamed.SecurPassSettingsEntry
import unnamed.ItemViewHolder
import unnamed.onClick

internal class TitleItem(
    model: SecurPassSettingsEntry,
    private val callback: (() -> Unit)?
) : BaseItem<SecurPassSettingsEntry>(
    model = model,
    layout = ItemType.titleItem
) {
    override fun ItemViewHolder.bind() {
        val binder = TitleBinding.bind(itemView)

        val title = itemContext.getString(model.title)
        val view = binder.bindButton(title)

        // The label picks the item's own callback from inside the ItemViewHolder receiver; a null
        // callback leaves the button without a click handler.
        this@TitleItem.callback?.let { view.onClick { it() } }
    }
}
