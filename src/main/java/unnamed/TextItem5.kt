package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TextItem5(model: TextModel) : BaseItem<TextModel>(model, R.layout.item_text) {
    override fun ItemViewHolder.bind() {
        ItemTextBinding.bind(itemView).text.text = model.text.resolveToString(itemContext)
    }
}
