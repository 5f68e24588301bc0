package unnamed

/**
 * The out-band SecurPass transactions waiting for validation, as the screens that reset it see it.
 */
interface TransactionQueue {
    fun hasPendingTransactions(): Boolean

    fun clear()
}
