/*
 * Keeps the count and wraps each UpcomingTransaction in order, so (5, [a, b]) becomes (5, [valid
 * a, valid b]).
 */
package unnamed

import io.reactivex.rxjava3.functions.Function

internal object TransactionPairMapper :
    Function<Pair<Int, List<UpcomingTransaction>>, Pair<Int, List<ValidUpcomingTransaction>>> {
    override fun apply(countAndTransactions: Pair<Int, List<UpcomingTransaction>>): Pair<Int, List<ValidUpcomingTransaction>> =
        countAndTransactions.first to countAndTransactions.second.map { ValidUpcomingTransaction(it) }
}
