package unnamed

/**
 * A loading row at the end of a paged list, shown while the next page loads.
 */
class PlaceholderAdapterItem<T>(model: T) : BaseItem<T>(model, R.layout.placeholder_adapter_item) {
    // Nothing to bind: the layout only shows progress.
    override fun ItemViewHolder.bind() {}
}
