/*
 * Unwraps each TransactionWrapper in a pair's list and ignores the Int.
 */
package unnamed

internal object TransactionExtractor {

    fun transactionsOf(pair: Pair<Int, List<TransactionWrapper>>): List<Transaction2> {
        return pair.second.map(TransactionWrapper::transaction)
    }
}
