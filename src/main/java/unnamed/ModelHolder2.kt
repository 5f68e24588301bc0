package unnamed

/**
 * The empty row of the search results: shows its layout as it is, whatever the model holds.
 */
class ModelHolder2<T>(model: T) : BaseItem<T>(model, R.layout.search_empty_row) {
    override fun ItemViewHolder.bind() {
        // nothing to bind
    }
}
