/*
 * Has three stateless markers plus one variant that carries a TransactionUIModel and is also
 * Presentable.
 */
package unnamed

// Sealed interface to handle transaction state
sealed interface TransactionState : TransactionBase {
    object NoTransaction : TransactionState
    object OpenTransaction : TransactionState
    object ClosedTransaction : TransactionState
    data class Transaction(override val transaction: TransactionUIModel) : TransactionState, Presentable
}
