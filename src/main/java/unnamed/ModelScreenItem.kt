package unnamed

/**
 * Static empty-state row; its layout takes no data from the model.
 */
class ModelScreenItem(model: ListRow.EmptyState) :
    BaseItem<ListRow.EmptyState>(model, SecurPassLayouts.item_empty_state) {

    override fun ItemViewHolder.bind() {
        // Nothing to bind for this item
    }


}
