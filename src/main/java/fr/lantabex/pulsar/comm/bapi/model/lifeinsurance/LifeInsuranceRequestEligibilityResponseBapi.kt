/*
 * Wraps one optional eligibility result in a type that extends HalResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.lifeinsurance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * If the eligibility key is missing from the JSON, the field is null through its default value.
 */
data class LifeInsuranceRequestEligibilityResponseBapi @JsonCreator constructor(
    @JsonProperty("eligibility") @get:JsonProperty("eligibility") val eligibility: LifeInsuranceRequestEligibilityBapi? = null
) : HalResource()
