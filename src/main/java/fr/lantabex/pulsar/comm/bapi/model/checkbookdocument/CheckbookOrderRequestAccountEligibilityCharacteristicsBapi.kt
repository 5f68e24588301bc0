/*
 * Jackson-bound pairing of an account identifier with its orderable checkbook items; absent JSON
 * keys leave either field null.
 */
package fr.lantabex.pulsar.comm.bapi.model.checkbookdocument

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class CheckbookOrderRequestAccountEligibilityCharacteristicsBapi @JsonCreator constructor(
	@JsonProperty("accountId") @get:JsonProperty("accountId") val accountId: IdBapi? = null,
	@JsonProperty("orderableCheckbook") @get:JsonProperty("orderableCheckbook") val orderableCheckbooks: List<CheckOrderDocumentOrderableItemBapi>? = null
)
