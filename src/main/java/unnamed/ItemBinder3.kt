/*
 * Binds a main-title display item to its layout by resolving the item's title and putting it in
 * the title view.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class ItemBinder3(
    model: DisplayItem.MainTitle
) : BaseItem<DisplayItem.MainTitle>(
    model = model,
    layout = LayoutIds.MAIN_TITLE
) {

    override fun ItemViewHolder.bind() {
        val binding = MainTitleBinding.bind(itemView)

        binding.titleText.text = model.title.resolveToString(itemContext)
    }
}
