/*
 * List row for a subtitle display item: binding resolves the model's text against the item context
 * and sets it on the label.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TextItem2(model: DisplayItem.SubTitle) :
    BaseItem<DisplayItem.SubTitle>(model, LayoutIds.subtitleItem) {

    override fun ItemViewHolder.bind() {
        val binding = SubtitleItemBinding.bind(itemView)
        binding.label.setText(model.text.resolveToString(itemContext))
    }
}
