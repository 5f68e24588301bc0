/*
 * Running tally of operation count and total value, starting at zero in euros.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday

import unnamed.Currency2

data class IntradayOperationsSummary(
    val count: Int = 0,
    val totalValue: Double = 0.0,
    val currency: String = Currency2.EUROS.getCode()
) {
    /**
     * Sums counts and totals and keeps this summary's currency: (2, 10.0) + (1, 5.5) gives (3,
     * 15.5).
     */
    operator fun plus(increment: IntradayOperationsSummary): IntradayOperationsSummary {
        return IntradayOperationsSummary(
            this.count + increment.count,
            this.totalValue + increment.totalValue,
            this.currency
        )
    }
}
