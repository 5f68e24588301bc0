/*
 * Jackson-bound single entry of a checkbook request's order list, holding only a nullable order
 * identifier.
 */
package fr.lantabex.pulsar.comm.bapi.model.checkbookdocument

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class CheckbookRequestOrdersItemBapi @JsonCreator constructor(
	@JsonProperty("checkbookOrderId") @get:JsonProperty("checkbookOrderId") val checkbookOrderId: IdBapi? = null
)
