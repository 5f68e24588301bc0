/*
 * Intraday account snapshot whose fields all default to null, so callers may omit any.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday

data class IntradayDomainAccount(
    val number: String? = null,
    val label: String? = null,
    val type: String? = null,
    val balance: Double? = null,
    val currency: String? = null,
)
