/*
 * Binds a schedule entry's key and value into the two text views of item_text_pair.
 */
package unnamed

class TextPairItemRenderer(model: OptimalOfferItem.Schedule) :
        BaseItem<OptimalOfferItem.Schedule>(model, R.layout.item_text_pair) {

    override fun ItemViewHolder.bind() {
        val pair = ItemTextPairBinding.bind(itemView)

        pair.test.text = model.key
        pair.test1.text = model.value
    }
}
