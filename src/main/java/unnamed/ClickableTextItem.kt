/*
 * Binds a list item's label to the model text, resolved through the item's context, and forwards
 * every tap on the label to onClick.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class ClickableTextItem<T : HasText>(model: T, private val onClick : () -> Unit) : BaseItem<T>(model, LayoutIds.clickableTextItem) {

    override fun ItemViewHolder.bind() {
        val ct = ItemClickableTextBinding.bind(itemView)
        ct.label.text = model.text.resolveToString(itemContext)
        ct.label.setOnClickListener { onClick.invoke() }
    }
}
