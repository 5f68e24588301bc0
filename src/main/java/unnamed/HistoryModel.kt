package unnamed

/**
 * A history list model that shows one transaction row (HistoryItem), and whether the row opens the
 * transaction's detail.
 */
interface HistoryModel {
    val row: TransactionRowModel
    val isClickable: Boolean
}
