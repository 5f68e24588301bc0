/*
 * Jackson-bound characteristics of a checkbook request, read through the annotated constructor and
 * written through the annotated getters; every field is nullable and defaults to null, so partial
 * JSON still deserializes.
 */
package fr.lantabex.pulsar.comm.bapi.model.checkbookdocument

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class CheckbookRequestCharacteristicsBapi @JsonCreator constructor(
	@JsonProperty("accountId") @get:JsonProperty("accountId") val accountId: IdBapi? = null,
	@JsonProperty("familyType") @get:JsonProperty("familyType") val family: ShortTypologyBapi? = null,
	@JsonProperty("formatType") @get:JsonProperty("formatType") val format: ShortTypologyBapi? = null,
	@JsonProperty("documentNumber") @get:JsonProperty("documentNumber") val checkbookCount: Int? = null,
	@JsonProperty("expeditionModeType") @get:JsonProperty("expeditionModeType") val expeditionType: ShortTypologyBapi? = null,
	@JsonProperty("checkbookOrders") @get:JsonProperty("checkbookOrders") val checkbookOrders: List<CheckbookRequestOrdersItemBapi>? = null
)
