package unnamed

/**
 * A row of a transaction list shown between its open and closed markers (see [TransactionState]).
 */
interface TransactionBase : UiModel
