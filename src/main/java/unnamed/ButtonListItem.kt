package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * List item that passes its model to the callback when clicked.
 */
class ButtonListItem(
    model: LabelDetailEntry,
    private val callback: (ItemModel) -> Unit
) : BaseItem<LabelDetailEntry>(model, R.layout.item_button_list) {

    /**
     * Title and subtitle are resolved against the item context on every bind.
     */
    override fun ItemViewHolder.bind() {
        ItemEditionBinding.bind(itemView).run {
            ItemBinder.bind(
                this,
                title = model.title.resolveToString(itemContext),
                subtitle = model.subtitle.resolveToString(itemContext),
                editable = model.available
            )
        }.setOnClickListener {
            // The click hands back the bound model itself, whatever its availability flag.
            callback.invoke(model)
        }
    }
}
