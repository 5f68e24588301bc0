package unnamed

import java.time.LocalDateTime

/**
 * Data class, so equality and copy cover all six properties, including lastUpdate.
 */
internal data class IntradayModel(
    val accountLabel: String,
    val accountingDateAmount: ColoredAmount,
    val valueDateAmount: ColoredAmount,
    val recordedOperationsSummary: OperationsSummary,
    val processedOperationsSummary: OperationsSummary,
    val lastUpdate: LocalDateTime
)
