/*
 * Holds four optional typology values describing a user's capacity, each read from and written to
 * the JSON field of the same name.
 */
package fr.lantabex.pulsar.comm.bapi.model.user

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Every field is nullable and defaults to null, so a field absent from the JSON is left null; as a
 * data class, equality compares all four values.
 */
data class UserCapacityBapi @JsonCreator constructor(
    @JsonProperty("subscribeType")
    @get:JsonProperty("subscribeType")
    val subscribeType: ShortTypologyBapi? = null,
    @JsonProperty("legalSituationType")
    @get:JsonProperty("legalSituationType")
    val legalSituationType: ShortTypologyBapi? = null,
    @JsonProperty("legalCapacity")
    @get:JsonProperty("legalCapacity")
    val legalCapacity: ShortTypologyBapi? = null,
    @JsonProperty("userClassificationType")
    @get:JsonProperty("userClassificationType")
    val userClassificationType: ShortTypologyBapi? = null
)
