package unnamed

/**
 * A history row that shows one transaction, and whether its detail can be opened.
 */
interface TransactionLightHolder : HistoryModel {
    val transactionLightUIModel: TransactionLightUIModel
    val isDetailEnabled: Boolean

    override val row: TransactionRowModel get() = TransactionRowModel(transactionLightUIModel)
    override val isClickable: Boolean get() = isDetailEnabled
}
