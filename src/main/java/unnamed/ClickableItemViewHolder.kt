package unnamed

/**
 * Item identity comes from model.data.id. Each bind passes itemView to the header's onClick.
 */
class ClickableItemViewHolder(model: Header) : BaseItem<Header>(model, model.data.id) {

    override fun ItemViewHolder.bind() {
        model.data.onClick(itemView)
    }
}
