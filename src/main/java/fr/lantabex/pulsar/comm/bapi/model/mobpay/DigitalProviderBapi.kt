package fr.lantabex.pulsar.comm.bapi.model.mobpay

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Model [DigitalProviderBapi]
 *
 */
class DigitalProviderBapi @JsonCreator constructor(
    @JsonProperty("digitalProviderId") val digitalProviderId: IdBapi? = null,
    @JsonProperty("digitalProviderLabel") val digitalProviderLabel: String? = null,
    @JsonProperty("digitalEligibilityIndicator") val digitalEligibilityIndicator: Boolean? = null,
    @JsonProperty("reasons") val reasons: List<String>? = null
)
