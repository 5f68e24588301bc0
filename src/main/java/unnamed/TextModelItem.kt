/*
 * A list item that shows its model's text in the item_text layout.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TextModelItem<T : TextHolder>(model: T) : BaseItem<T>(model, R.layout.item_text) {

    override fun ItemViewHolder.bind() {
        // Resolves the text with the item's context, parses it as HTML and sets it on the
        // TextView.
        ItemTextBinding.bind(itemView).textView.text = model.text.resolveToString(itemContext).fromHtml()
    }

}
