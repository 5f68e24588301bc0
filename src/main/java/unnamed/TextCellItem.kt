/*
 * Binds a list title model into the text view of the text-cell layout.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TextCellItem(
    model: DirectDebitTransactionsListItem.Title
) : BaseItem<DirectDebitTransactionsListItem.Title>(model = model, layout = LayoutIds.TEXT_CELL) {

    override fun ItemViewHolder.bind() {
        // The title is resolved with the item's context each time bind runs.
        TextCellBinding.bind(itemView).textView.text = model.title.resolveToString(itemContext)
    }
}
