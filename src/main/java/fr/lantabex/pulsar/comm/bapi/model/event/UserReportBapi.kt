/*
 * Wraps a user report under the userReport JSON key as a HalSingleResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.event

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Data-class equality and hashCode compare only userReport, never inherited state.
 */
data class UserReportBapi @JsonCreator constructor(
    @JsonProperty("userReport")
    @get:JsonProperty("userReport")
    val userReport: UserReport? = null

) : HalSingleResource()
