/*
 * Describes one selectable currency with its code, image name, label, and popular and displayed
 * flags.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.transferwise.currencies

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class CurrencyTransferWiseRia
/**
 * This is not a data class, so two instances with equal fields still compare unequal; any flag
 * whose key is absent stays null.
 */
@JsonCreator
constructor(
    @JsonProperty("code") @get:JsonProperty("code") val code: String? = null,
    @JsonProperty("imageName") @get:JsonProperty("imageName") val imageName: String? = null,
    @JsonProperty("label") @get:JsonProperty("label") val label: String? = null,
    @JsonProperty("isPopular") @get:JsonProperty("isPopular") val isPopular: Boolean? = null,
    @JsonProperty("isDisplayed") @get:JsonProperty("isDisplayed") val isDisplayed: Boolean? = null
)
