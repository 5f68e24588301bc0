/*
 * One intraday operation with non-null type, account, amount and currency.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday

data class IntradayDomainOperation(
    val type: String,
    val accountNumber: String,
    val amount: Double,
    val currency: String,
)
