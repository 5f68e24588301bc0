/*
 * Settings row for a status holder on the edition layout. It shows a resolved title and status
 * text, plus an optional indicator and an optional click handler.
 */
package fr.lantabex.pulsar.securpass.ui.settings.adapters

import unnamed.BaseItem
import unnamed.EditionItemBinding
import unnamed.IconRes
import unnamed.ItemBinder
import unnamed.ItemType
import unnamed.StatusHolder
import unnamed.ItemViewHolder
import unnamed.onClick

internal class StatusItem(
    model: StatusHolder,
    private val callback: (() -> Unit)? = null
) : BaseItem<StatusHolder>(
    model = model,
    layout = ItemType.editionItem
) {
    override fun ItemViewHolder.bind() {
        val binder = EditionItemBinding.bind(itemView)

        val title = itemContext.getString(model.title)
        val status = itemContext.getString(model.status)
        // The enabled indicator icon is passed only when the model is enabled; otherwise null is
        // passed.
        val indicator = if (model.isEnabled) IconRes.enabledIndicator else null
        val view = ItemBinder.bind(binder, title, status, indicator)

        // With a null callback no click listener is attached, so the row does not react to clicks.
        callback?.let { view.onClick { it.invoke() } }
    }
}
