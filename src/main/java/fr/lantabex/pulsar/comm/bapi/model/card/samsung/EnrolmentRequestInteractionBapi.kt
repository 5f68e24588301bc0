/*
 * Wraps an enrolment request as the nested characteristics object of an interaction resource,
 * mapped to and from JSON.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.samsung

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * A missing characteristics key leaves the field null; the nested keys are bound by
 * EnrolmentRequestBapi's own creator.
 */
data class EnrolmentRequestInteractionBapi @JsonCreator constructor(
    @get:JsonProperty("characteristics")
    @param:JsonProperty("characteristics")
    val characteristics: EnrolmentRequestBapi? = null
) : HalInteractionResource()
