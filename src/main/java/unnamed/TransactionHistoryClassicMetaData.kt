package unnamed

import java.time.LocalDate

/**
 * What a classic history page tells besides its rows: whether a next page exists, and the count
 * and date span of its dated transactions.
 */
data class TransactionHistoryClassicMetaData(
    val hasNextPage: Boolean,
    val transactionCount: Int = 0,
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
)
