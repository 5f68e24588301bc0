/*
 * Describes the schedule of a standing transfer: a periodicity plus start, end and last execution
 * dates, each optional and mapped to a JSON key of the same name.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.transfer.PeriodicityBapi

/**
 * The dates stay raw strings, with no parsing or format check here, so callers must interpret and
 * validate them.
 */
data class StandingTransferRequestBapi @JsonCreator constructor(
    @JsonProperty("periodicity") @get:JsonProperty("periodicity") val periodicity: PeriodicityBapi? = null,
    @JsonProperty("startDate") @get:JsonProperty("startDate") val startDate: String? = null,
    @JsonProperty("endDate") @get:JsonProperty("endDate") val endDate: String? = null,
    @JsonProperty("lastExecutionDate") @get:JsonProperty("lastExecutionDate") val lastExecutionDate: String? = null
)
