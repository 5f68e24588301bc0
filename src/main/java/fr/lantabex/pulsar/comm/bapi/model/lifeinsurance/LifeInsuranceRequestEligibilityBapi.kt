/*
 * Request body for a life insurance eligibility interaction, carrying only its characteristics
 * within a HalInteractionResource subclass.
 */
package fr.lantabex.pulsar.comm.bapi.model.lifeinsurance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * characteristics is null when the key is missing.
 */
data class LifeInsuranceRequestEligibilityBapi @JsonCreator constructor(
    @param:JsonProperty("characteristics")
    @get:JsonProperty("characteristics")
    val characteristics: LifeInsuranceRequestEligibilityCharacteristicsBapi? = null
) : HalInteractionResource()
