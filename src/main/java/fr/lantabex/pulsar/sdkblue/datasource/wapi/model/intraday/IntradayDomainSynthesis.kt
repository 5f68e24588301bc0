/*
 * Aggregates an intraday picture: amounts at accounting date and value date, one summary per
 * operation state, and the time of the last update.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDateTime

data class IntradayDomainSynthesis(
    val accountingDateAmount: Amount,
    val valueDateAmount: Amount,
    val recordedOperationsSummary: IntradayOperationsSummary,
    val processedOperationsSummary: IntradayOperationsSummary,
    val estimatedOperationsSummary: IntradayOperationsSummary,
    val lastUpdate: LocalDateTime,
)
