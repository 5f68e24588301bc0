/*
 * Describes one operation type with its status, operation count and total amount in one currency.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday

data class IntradayDomainOperationsType(
    val id: String,
    val label: String,
    val status: IntradayOperationStatus,
    val count: Int,
    val totalAmount: Double,
    val currency: String,
)
