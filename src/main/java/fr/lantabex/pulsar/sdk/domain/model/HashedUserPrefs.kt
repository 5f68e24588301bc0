/*
 * Holds two connection counters that Jackson reads from and writes to JSON under property names
 * that differ from the Kotlin field names.
 */
package fr.lantabex.pulsar.sdk.domain.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class HashedUserPrefs @JsonCreator constructor(  @JsonProperty("numberOfConnection") @get:JsonProperty("numberOfConnection")  val connections: Int,
                              @JsonProperty("numberOfConnectionWithoutAbilityToMemorise") @get:JsonProperty("numberOfConnectionWithoutAbilityToMemorise") val connectionsMaxProfileReached: Int
)
