package unnamed

/**
 * The row the search screen shows before anything is searched: what to type.
 */
internal class SearchPlaceholderItem(model: HistoryListItem.Placeholder) : BaseItem<HistoryListItem.Placeholder>(model, R.layout.item_search_placeholder) {
    // Nothing to bind: the layout is static.
    override fun ItemViewHolder.bind() {
    }
}
