/*
 * Carries a person id and a contract list between JSON and Kotlin, and every field is optional.
 */
package fr.lantabex.pulsar.comm.bapi.model.lifeinsurance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * The Kotlin property contracts is read from and written to the JSON key lifeInsuranceContracts,
 * not a key named after the property.
 */
data class LifeInsuranceRequestEligibilityCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("personId") @get:JsonProperty("personId") val personId: IdBapi? = null,
    @JsonProperty("lifeInsuranceContracts") @get:JsonProperty("lifeInsuranceContracts") val contracts: List<LifeInsuranceContractItemBapi>? = null
)
