/*
 * Jackson-bound response wrapping a checkbook request under the "request" key, extending
 * HalInteractionResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.checkbookdocument

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * Equality ignores inherited state; only request is compared.
 */
data class CheckbookRequestResponseBapi @JsonCreator constructor(
	@JsonProperty("request") @get:JsonProperty("request") val request: CheckbookRequestBapi? = null
) : HalInteractionResource()
