/*
 * Resolves the holder's text with the item context, passes it through fromHtml, and shows the
 * result in the item's text view.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TextItemBinder3<T : TextHolder>(model: T) : BaseItem<T>(
    model,
    TextItemLayouts.itemText
) {
    override fun ItemViewHolder.bind() {
        val binding = ItemTextBinding.bind(itemView)
        binding.text.setText(fromHtml(model.text.resolveToString(itemContext)))
    }
}
