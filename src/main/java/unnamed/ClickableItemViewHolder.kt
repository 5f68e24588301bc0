package unnamed

/**
 * The header's layout id is the item's layout. Each bind passes itemView to the header's bind.
 */
class ClickableItemViewHolder(model: SynthesisRow.Header) : BaseItem<SynthesisRow.Header>(model, model.data.layoutId) {

    override fun ItemViewHolder.bind() {
        model.data.bind(itemView)
    }
}
