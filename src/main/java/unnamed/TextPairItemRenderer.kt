package unnamed

/**
 * Shows one text pair: the key in the title view and the value in the value view.
 */
class TextPairItemRenderer(model: DetailItem.TextPair) :
        BaseItem<DetailItem.TextPair>(model, R.layout.text_pair_card_item) {

    override fun BaseViewHolder.bind() {
        val pair = TextPairCardItemBinding.bind(itemView)

        pair.itemTextTitle.text = model.key
        pair.itemTextValue.text = model.value
    }
}
