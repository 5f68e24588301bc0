package unnamed

/**
 * The row shown at the top of the history before its first page arrives.
 */
class SummaryItem(model: ListRow.Summary) : BaseItem<ListRow.Summary>(model, R.layout.item_transaction_list) {
    // Nothing to bind: the layout is static.
    override fun ItemViewHolder.bind() {
    }
}
