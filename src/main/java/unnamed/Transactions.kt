/*
 * Applies TransactionExtractor to the pair a Single emits, and errors pass through unchanged.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

fun Single<Pair<Int, List<TransactionWrapper>>>.extractTransactions(): Single<List<Transaction2>> = map(TransactionExtractor::transactionsOf)
