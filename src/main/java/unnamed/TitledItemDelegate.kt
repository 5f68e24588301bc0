/*
 * Renders any model that has a title into the title item layout, resolving the title with the
 * item's context each time the row is bound.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TitledItemDelegate<T : HasTitle>(model: T) : BaseItem<T>(model, ItemLayouts.titleItem) {

    override fun ItemViewHolder.bind() {
        TitleItemBinding.bind(itemView).title.text = model.title.resolveToString(itemContext)
    }
}
