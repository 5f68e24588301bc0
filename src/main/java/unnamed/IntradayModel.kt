package unnamed

import java.time.LocalDateTime

/**
 * Data class, so equality and copy cover all six properties, including lastUpdate.
 */
internal data class IntradayModel(
    val accountLabel: String,
    val accountingDateAmount: AmountDisplay,
    val valueDateAmount: AmountDisplay,
    val recordedOperationsSummary: OperationsSummary,
    val processedOperationsSummary: OperationsSummary,
    val lastUpdate: LocalDateTime
)
