/*
 * Jackson-bound checkbook request whose only own field is its characteristics, extending
 * HalInteractionResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.checkbookdocument

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * The constructor and getter annotations use the same JSON key for both reading and writing.
 */
data class CheckbookRequestBapi @JsonCreator constructor(
	@JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: CheckbookRequestCharacteristicsBapi? = null
) : HalInteractionResource()
