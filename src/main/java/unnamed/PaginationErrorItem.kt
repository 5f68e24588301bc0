package unnamed

/**
 * A row telling that the list has no operation to show.
 */
class PaginationErrorItem<T>(model: T) : BaseItem<T>(model, R.layout.pagination_error_item) {
    // Nothing to bind: the layout is static.
    override fun ItemViewHolder.bind() {}
}
