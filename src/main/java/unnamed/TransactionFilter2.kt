/*
 * Filters transaction history in one fold over the items, returning summary metadata with the
 * matching transactions. The metadata covers every item, not just the matches, so counts and date
 * ranges stay the same whatever the search or filter.
 */
package unnamed

class TransactionFilter2 {
    /**
     * True only if the search text hits the label, the reference or one of the amount's text forms
     * (raw, formatted, without currency, plus the comma-to-dot variants), and the filter criteria
     * also match.
     */
    private fun matchesTransaction(
        transaction: TransactionLight,
        searchCriteria: String,
        filterCriteria: HistoryFilterCriteria
    ): Boolean =
        searchCriteria.containsAnyIgnoreCase(
            transaction.label1,
            transaction.amount?.toString(),
            transaction.amount?.formatted(true),
            transaction.amount?.formatted(true)?.commaToDot(),
            transaction.amount?.formattedWithoutCurrency(),
            transaction.amount?.formattedWithoutCurrency()?.commaToDot(),
            transaction.reference
        ) && filterCriteria.matches(transaction)

    /**
     * Items without a tradeDate add nothing to the count or dates but can still match. For trade
     * dates 3, 1, 5, the result is count 3, start 1, end 5, with hasNextPage set to hasMoreItem.
     */
    fun filterTransactions(
        hasMoreItem: Boolean,
        items: List<TransactionLight>,
        searchCriteria: String,
        filterCriteria: HistoryFilterCriteria
    ): Pair<TransactionHistoryClassicMetaData, List<TransactionLight>> =
        items.fold(
            TransactionHistoryClassicMetaData(hasNextPage = hasMoreItem) to emptyList(),
            { (metaData, filteredTransactions), transaction ->
                (transaction.tradeDate?.let { tradeDate ->
                    metaData.copy(
                        transactionCount = metaData.transactionCount + 1,
                        startDate = minOfNullable(metaData.startDate, tradeDate),
                        endDate = maxOfNullable(metaData.endDate, tradeDate)
                    )
                } ?: metaData) to
                    if (matchesTransaction(transaction, searchCriteria, filterCriteria)) {
                        // Appending keeps matches in input order.
                        filteredTransactions + transaction
                    } else {
                        filteredTransactions
                    }
            }
        )
}

/** The earlier of [a] and [b], or [b] when there is no [a] yet. */
private fun <T : Comparable<T>> minOfNullable(a: T?, b: T): T = if (a == null) b else minOf(a, b)

/** The later of [a] and [b], or [b] when there is no [a] yet. */
private fun <T : Comparable<T>> maxOfNullable(a: T?, b: T): T = if (a == null) b else maxOf(a, b)
