package fr.lantabex.pulsar.comm.bapi.model.mobpay

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Model [EligibilityBapi]
 *
 */
data class EligibilityBapi @JsonCreator constructor(
    @JsonProperty("cardId") var cardId: String? = null,
    @JsonProperty("digitalProviders") val digitalProviders: List<DigitalProviderBapi>? = null
)
