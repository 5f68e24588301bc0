/*
 * Unwraps each TransactionWrapper of a page pair and discards the pair's Int.
 */
package unnamed

internal object PageToTransactionsMapper {
    fun toTransactions(it: Pair<Int, List<TransactionWrapper>>) = it.second.map { it.transaction }
}
