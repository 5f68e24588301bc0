package unnamed

/**
 * The row a history shows while it has no operation to list.
 */
internal class NoResultsItem(model: ResultsListItem.NoResults) : BaseItem<ResultsListItem.NoResults>(model, R.layout.item_no_results) {
    // Nothing to bind: the layout is static.
    override fun ItemViewHolder.bind() {
    }
}
