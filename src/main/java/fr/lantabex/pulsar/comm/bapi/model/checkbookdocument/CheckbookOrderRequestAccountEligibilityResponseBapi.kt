/*
 * Jackson-bound wrapper holding one account eligibility under "orderRequestAccountEligibility",
 * extending HalInteractionResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.checkbookdocument

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * Data-class equals and hashCode compare only eligibility, not any state inherited from the base
 * class.
 */
data class CheckbookOrderRequestAccountEligibilityResponseBapi @JsonCreator constructor(
	@JsonProperty("orderRequestAccountEligibility") @get:JsonProperty("orderRequestAccountEligibility") val eligibility: CheckbookOrderRequestAccountEligibilityBapi? = null
) : HalInteractionResource()
