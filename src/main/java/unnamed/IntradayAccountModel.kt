/*
 * Immutable snapshot of one account's intraday amounts, operation summaries and last update time.
 */
package unnamed

import java.time.LocalDateTime

data class IntradayAccountModel(
    val accountLabel: String,
    val accountingDateAmount: ColoredAmount,
    val valueDateAmount: ColoredAmount,
    val recordedOperationsSummary: IntradaySummary,
    val processedOperationsSummary: IntradaySummary,
    val lastUpdate: LocalDateTime
)
