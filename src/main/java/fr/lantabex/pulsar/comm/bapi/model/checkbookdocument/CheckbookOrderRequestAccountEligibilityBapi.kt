/*
 * States whether an account may place a checkbook order and carries the eligibility
 * characteristics as its only data.
 */
package fr.lantabex.pulsar.comm.bapi.model.checkbookdocument

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Eligibility of an account for a checkbook order request.
 */
data class CheckbookOrderRequestAccountEligibilityBapi
/**
 * Jackson builds instances through this constructor, and when the JSON has no "characteristics"
 * key the field stays null.
 */
@JsonCreator constructor(
    @JsonProperty("characteristics")
    val characteristics: CheckbookOrderRequestAccountEligibilityCharacteristicsBapi? = null
) : HalSingleResource()
