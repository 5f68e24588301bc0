package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * The main title row of the Visa benefits list.
 */
class MainTitleItemView(model: DisplayItem.MainTitle) :
    BaseItem<DisplayItem.MainTitle>(model, R.layout.main_title_item) {

    override fun ItemViewHolder.bind() {
        MainTitleItemBinding.bind(itemView).title.text = model.title.resolveToString(itemContext)
    }
}
