/*
 * Binds a text cell item by showing the model's text in its label.
 */
package unnamed

class TextCellBinder(model: CardInsuranceMention) : BaseItem<CardInsuranceMention>(model, LayoutIds.itemTextCell) {

    override fun ItemViewHolder.bind() {
        val binder = TextCellBinding.bind(itemView)
        binder.label.text = model.text
    }
}
