/*
 * Shows a settings entry as a list item with its resolved title and subtitle, enabled by the
 * entry's available flag, and hands the entry to the callback when tapped.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * List item that passes its model to the callback when clicked.
 */
class ButtonListItem(
    model: LabelDetailEntry,
    private val callback: (SettingMenuEntry) -> Unit
) : BaseItem<LabelDetailEntry>(model, R.layout.edition_item) {

    /**
     * The click listener goes on the object returned by ItemBinder.bind, because run and apply
     * pass it through.
     */
    override fun ItemViewHolder.bind() {
        EditionItemBinding.bind(itemView).run {
            ItemBinder.bind(
                this,
                title = model.title.resolveToString(itemContext),
                description = model.subtitle.resolveToString(itemContext)
            ).apply { isEnabled = model.available }
        }.setOnClickListener {
            callback.invoke(model)
        }
    }
}
