/*
 * Pairs a LepCharacteristicsBapi with an InteractionResponseBapi in one JSON object; either key
 * may be absent and then stays null.
 */
package fr.lantabex.pulsar.comm.bapi.model.savingaccountcontract

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Extends HalSingleResource, and is the value nested under documentCollectionCheck in the response
 * wrapper.
 */
data class SavingAccountContractDocumentCollectionCheckBapi @JsonCreator constructor(@JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: LepCharacteristicsBapi? = null,
                                                                                     @JsonProperty("response") @get:JsonProperty("response") val response: InteractionResponseBapi? = null) : HalSingleResource()
