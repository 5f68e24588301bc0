/*
 * Keeps pending transactions in a set, so duplicates collapse. The caller hands back the
 * transaction it finished to get the next one.
 */
package unnamed

class PendingTransactionQueue : TransactionQueue {
    private val pendingTransactions = mutableSetOf<SecurPassTransaction>()

    fun takeNextTransaction(previousSecurPassTransaction: SecurPassTransaction?): SecurPassTransaction? {
        if (previousSecurPassTransaction != null){
            pendingTransactions.remove(previousSecurPassTransaction)
        }
        // mutableSetOf keeps insertion order, so this returns the oldest remaining transaction,
        // the same one until it is removed, or null when empty.
        return pendingTransactions.firstOrNull()
    }

    fun addPendingTransactions(pendingTransactions : List<SecurPassTransaction>) {
        this.pendingTransactions.addAll(pendingTransactions)
    }

    override fun hasPendingTransactions(): Boolean = pendingTransactions.isNotEmpty()
    override fun clear() = pendingTransactions.clear()
}
