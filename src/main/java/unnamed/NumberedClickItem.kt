/*
 * Binds an edition row from a notification amount item. It resolves the title and detail to
 * strings in the item's context and passes the model's index to the callback when the row is
 * tapped.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class NumberedClickItem(
    model: NotificationItem.NotificationAccountAmountItem,
    private val onClickAction: (index: Int) -> Unit
) : BaseItem<NotificationItem.NotificationAccountAmountItem>(model, R.layout.edition_item) {

    override fun ItemViewHolder.bind() {
        with(EditionItemBinding.bind(itemView)) {
            ItemBinder.bind(
                binding = this,
                title = model.title.resolveToString(itemContext),
                description = model.detail.resolveToString(itemContext),
                icon = model.icon
            ).setOnClickListener {
                // The index comes from the model, not the adapter position.
                onClickAction(model.index)
            }
        }
    }
}
