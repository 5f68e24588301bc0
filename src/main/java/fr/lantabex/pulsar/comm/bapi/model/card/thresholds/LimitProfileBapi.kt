/*
 * Carries a limit profile's permanent code, distributor temporary code and start and end dates.
 * The dates stay raw strings, so no date format is checked when reading.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.thresholds

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every parameter defaults to null, so any missing key gives null.
 */
data class LimitProfileBapi @JsonCreator constructor(
    @param:JsonProperty("permanentCode") @get:JsonProperty("permanentCode") val permanentCode: String? = null,
    @param:JsonProperty("distributorTemporaryCode") @get:JsonProperty("distributorTemporaryCode") val distributorTemporaryCode: String? = null,
    @param:JsonProperty("startDate") @get:JsonProperty("startDate") val startDate: String? = null,
    @param:JsonProperty("endDate") @get:JsonProperty("endDate") val endDate: String? = null
)
