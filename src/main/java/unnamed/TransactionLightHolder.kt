package unnamed

/**
 * A history row that shows one transaction, and whether its detail can be opened.
 */
interface TransactionLightHolder {
    val transactionLightUIModel: TransactionLightUIModel
    val isDetailEnabled: Boolean
}
