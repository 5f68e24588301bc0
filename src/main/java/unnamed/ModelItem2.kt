package unnamed

/**
 * MODEL_ITEM entry that binds nothing to its view; it only carries the model.
 */
class ModelItem2<T>(model: T) : BaseItem<T>(model, ItemType.MODEL_ITEM) {
    override fun ItemViewHolder.bind() {
        // Nothing to bind for this item
    }
}
