/*
 * Jackson data holder pairing an eligibility flag with the event type it applies to.
 */
package fr.lantabex.pulsar.comm.bapi.model.lifeinsurance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * indicator reads the eligibilityIndicator key, and as a nullable Boolean it keeps an absent value
 * distinct from false.
 */
data class LifeInsuranceEligibilityItemBapi @JsonCreator constructor(
    @param:JsonProperty("eligibilityIndicator")
    @get:JsonProperty("eligibilityIndicator")
    val indicator: Boolean? = null,
    @param:JsonProperty("eventType")
    @get:JsonProperty("eventType")
    val eventType: ShortTypologyBapi? = null
)
