package unnamed

/**
 * A row telling that the page could not be shown and is being loaded again.
 */
class PaginationLoadingItem<T>(model: T) : BaseItem<T>(model, R.layout.pagination_loading_item) {
    // Nothing to bind: the layout is static.
    override fun ItemViewHolder.bind() {}
}
