package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * The legal mention row of the Visa benefits list.
 */
class ItemViewBinder(model: DisplayItem.MentionText) :
    BaseItem<DisplayItem.MentionText>(model, R.layout.mention_text_item) {

    override fun ItemViewHolder.bind() {
        MentionTextItemBinding.bind(itemView).mention.text = model.text.resolveToString(itemContext)
    }
}
