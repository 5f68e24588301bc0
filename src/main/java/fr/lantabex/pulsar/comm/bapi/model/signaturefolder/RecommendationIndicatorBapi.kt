/*
 * Holds one optional flag under the recommendationIndicator key; it stays null when the key is
 * absent or null.
 */
package fr.lantabex.pulsar.comm.bapi.model.signaturefolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class RecommendationIndicatorBapi
@JsonCreator
constructor(
    @JsonProperty("recommendationIndicator")
    @get:JsonProperty("recommendationIndicator")
    val recommendationIndicator: Boolean? = null
)
