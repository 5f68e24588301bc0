/*
 * Holds one limit entry read from or written to JSON: a name, a limit amount and a usage amount as
 * AmountBapi, plus period and periodData as plain integers.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.thresholds

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi

/**
 * Each property uses the same key on its constructor parameter and getter, so JSON reads and
 * writes agree, and an absent key leaves the property null.
 */
data class LimitBapi @JsonCreator constructor(
    @param:JsonProperty("name") @get:JsonProperty("name") val name: String? = null,
    @param:JsonProperty("limit") @get:JsonProperty("limit") val limit: AmountBapi? = null,
    @param:JsonProperty("period") @get:JsonProperty("period") val period: Int? = null,
    @param:JsonProperty("periodData") @get:JsonProperty("periodData") val periodData: Int? = null,
    @param:JsonProperty("usage") @get:JsonProperty("usage") val usage: AmountBapi? = null
)
