/*
 * Reads a response whose "listeElementContrats" array becomes the simulations property, so the
 * Kotlin name differs from the JSON key.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.insurance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The generated equals and hashCode compare only simulations, never state inherited from
 * HalSingleResource.
 */
data class InsuranceSimulationsResponseBlueWapi @JsonCreator constructor (
    @JsonProperty("listeElementContrats")
    @get:JsonProperty("listeElementContrats")
    val simulations: List<InsuranceSimulationBlueWapi>? = null
) : HalSingleResource()
