/*
 * Generic list row that shows any model's title, resolved against the item's context, in the title
 * layout.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TitleItem<T : HasTitle>(model: T) : BaseItem<T>(model, TitleLayouts.title) {

    override fun ItemViewHolder.bind() {
        TitleItemBinding.bind(itemView).run {
            title.text = model.title.resolveToString(itemContext)
        }
    }
}
