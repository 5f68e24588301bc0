/*
 * Describes a recurring transfer's schedule as JSON: a nested periodicity, start date, occurrence
 * count, end date and last execution date, each bound by name through the annotated constructor.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Dates stay plain strings, so their format is not checked here, and nothing ties
 * numberOccurrences to endDate; an absent key leaves null.
 */
data class StandingTransferBapi @JsonCreator constructor(
    @get:JsonProperty("periodicity") @param:JsonProperty("periodicity") val periodicity: PeriodicityBapi? = null,
    @get:JsonProperty("startDate") @param:JsonProperty("startDate") val startDate: String? = null,
    @get:JsonProperty("numberOccurrences") @param:JsonProperty("numberOccurrences") val numberOccurrences: Int? = null,
    @get:JsonProperty("endDate") @param:JsonProperty("endDate") val endDate: String? = null,
    @get:JsonProperty("lastExecutionDate") @param:JsonProperty("lastExecutionDate") val lastExecutionDate: String? = null
)
