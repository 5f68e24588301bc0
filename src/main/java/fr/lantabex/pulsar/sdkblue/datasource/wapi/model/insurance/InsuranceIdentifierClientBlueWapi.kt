/*
 * Holds one client identifier as a JSON object, using the key "identifiantClient" both when the
 * constructor reads it and when the getter writes it.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.insurance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.ShortIdentifierWapi

data class InsuranceIdentifierClientBlueWapi @JsonCreator constructor (
    @JsonProperty("identifiantClient") @get:JsonProperty("identifiantClient") val identifiantClient: ShortIdentifierWapi? = null
)
