/*
 * Describes one valuation counter: a count tied to a domain type and an element type.
 */
package fr.lantabex.pulsar.comm.bapi.model.pendingtray

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.LongTypologyBapi

/**
 * All three properties are nullable, so callers must handle a missing count or typology before
 * using the counter.
 */
data class ValuationCounterItemBapi @JsonCreator constructor(
    @JsonProperty("domainType") @get:JsonProperty("domainType") val domainType: LongTypologyBapi? = null,
    @JsonProperty("elementType") @get:JsonProperty("elementType") val elementType: LongTypologyBapi? = null,
    @JsonProperty("counter") @get:JsonProperty("counter") val counter: Int? = null
)
