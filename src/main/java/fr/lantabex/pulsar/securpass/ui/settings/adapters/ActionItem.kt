/*
 * Settings row for a friendly-name entry. It binds the edition layout with the resolved title
 * string and the entry's value, and runs the supplied callback each time the bound view is
 * clicked.
 */
package fr.lantabex.pulsar.securpass.ui.settings.adapters

import unnamed.BaseItem
import unnamed.EditionItemBinding
import unnamed.FriendlyNameEntry
import unnamed.ItemBinder
import unnamed.ItemType
import unnamed.ItemViewHolder
import unnamed.onClick

internal class ActionItem(
    model: FriendlyNameEntry,
    private val callback: () -> Unit
) : BaseItem<FriendlyNameEntry>(
    model = model,
    layout = ItemType.editionItem
) {
    override fun ItemViewHolder.bind() {
        val binder = EditionItemBinding.bind(itemView)

        val title = itemContext.getString(model.title)
        val entryValue = model.value
        val view = ItemBinder.bind(binder, title, entryValue)

        view.onClick { callback.invoke() }
    }
}
