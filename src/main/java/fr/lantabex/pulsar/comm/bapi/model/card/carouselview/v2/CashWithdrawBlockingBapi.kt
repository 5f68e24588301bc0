/*
 * Carries three optional Boolean flags that Jackson reads from and writes to JSON under identical
 * key names.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each flag defaults to null, so a key absent from the JSON stays null and is distinct from an
 * explicit false.
 */
data class CashWithdrawBlockingBapi @JsonCreator constructor(
        @JsonProperty("cashWithdrawBlockingIndicator") @get:JsonProperty("cashWithdrawBlockingIndicator") val cashWithdrawBlockingIndicator: Boolean? = null,
        @JsonProperty("updateCapabilityIndicator") @get:JsonProperty("updateCapabilityIndicator") val updateCapabilityIndicator: Boolean? = null,
        @JsonProperty("featureAvailabilityIndicator") @get:JsonProperty("featureAvailabilityIndicator") val featureAvailabilityIndicator: Boolean? = null
)
