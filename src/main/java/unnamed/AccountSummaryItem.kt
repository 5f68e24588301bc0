/*
 * Binds a numbered text model into the item_numbered_text layout, showing its number and its text
 * resolved with the item's context.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class AccountSummaryItem<T : NumberedTextItem>(
    model: T
) : BaseItem<T>(model, R.layout.item_numbered_text) {

    override fun ItemViewHolder.bind() {
        val view = ItemNumberedTextBinding.bind(itemView)
        view.numberedText.setNumber(model.number)
        view.numberedText.setDescription(model.text.resolveToString(itemContext))
    }
}
