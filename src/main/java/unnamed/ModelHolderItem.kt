package unnamed

/**
 * The row at the end of a result list while its next page loads: a spinner.
 */
internal class ModelHolderItem(model: HistoryListItem.Spinner) : BaseItem<HistoryListItem.Spinner>(model, R.layout.item_loading_spinner) {
    // Nothing to bind: the layout is static.
    override fun ItemViewHolder.bind() {
    }
}
