/*
 * List item that inflates the text_item layout and, on bind, sets its text view to the model text
 * resolved against the item's context.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TextItemDelegate(
    model: DisplayItem.Text
) : BaseItem<DisplayItem.Text>(model, R.layout.text_item) {

    override fun ItemViewHolder.bind() {
        with(TextItemBinding.bind(itemView)) {
            text.text =
                model.text.resolveToString(itemContext)
        }
    }
}
