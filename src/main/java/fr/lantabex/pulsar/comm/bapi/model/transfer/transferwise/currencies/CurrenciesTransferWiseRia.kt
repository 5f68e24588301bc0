/*
 * Describes the currency list: a default currency code plus the selectable currencies, as a HAL
 * single resource.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.transferwise.currencies

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

class CurrenciesTransferWiseRia
/**
 * The JSON key items fills currencies and is written back as items.
 */
@JsonCreator
constructor(
    @JsonProperty("default") @get:JsonProperty("default") val `default`: String? = null,
    @JsonProperty("items") @get:JsonProperty("items")
    val currencies: List<CurrencyTransferWiseRia>? = null
) : HalSingleResource()
