/*
 * Holds one supplied name and value pair, both kept as plain strings.
 */
package fr.lantabex.pulsar.comm.bapi.model.interstitial.notifications

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both fields default to null independently, so an instance may hold a value without a name or a
 * name without a value.
 */
data class InterstitialSuppliedDataContentBapi @JsonCreator constructor(
        @JsonProperty("suppliedName")
        val suppliedName: String? = null,
        @JsonProperty("value")
        val value: String? = null
)
