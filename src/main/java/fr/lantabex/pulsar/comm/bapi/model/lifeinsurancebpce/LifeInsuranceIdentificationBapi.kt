/*
 * Maps the JSON object that holds a contract's identifier onto one optional IdBapi field.
 */
package fr.lantabex.pulsar.comm.bapi.model.lifeinsurancebpce

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * The constructor and getter annotations both use the key lifeInsuranceId, so reading and writing
 * stay symmetric.
 */
data class LifeInsuranceIdentificationBapi @JsonCreator constructor(
    @JsonProperty("lifeInsuranceId") @get:JsonProperty("lifeInsuranceId") val lifeInsuranceId: IdBapi? = null
)
