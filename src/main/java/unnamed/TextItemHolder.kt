/*
 * Recycler item showing one text, resolved from the model's text resource in the item context.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TextItemHolder(model: TextHolder) :
        BaseItem<TextHolder>(model, R.layout.text_item) {

    override fun ItemViewHolder.bind(): Unit = with(TextItemBinding.bind(itemView)) {
        label.text = model.text.resolveToString(itemContext)
    }
}
