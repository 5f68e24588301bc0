/*
 * Renders a card-blocking model as a list item showing its title and picto, and invokes callback
 * on tap.
 */
package unnamed

class ActionCardItem(model: CardBlocking, private val callback: () -> Unit) :
    BaseItem<CardBlocking>(model, ItemLayouts.ACTION_CARD) {

    override fun ItemViewHolder.bind() {
        with(ItemBinding.bind(itemView)) {
            bindItemWithText(itemContext.getString(model.title), model.picto)
                .setOnClickListener { callback() }
        }
    }
}
