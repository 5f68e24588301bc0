/*
 * Groups several single validation messages into one message, whose response is a
 * BatchResponseBapi instead of an InteractionResponseBapi.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.BatchResponseBapi

/**
 * Unlike ValidateOperationBapi, this class implements no interface, so code typed on
 * OperationTraysViewOperationBapi cannot take it.
 */
data class ValidateOperationBatchBapi @JsonCreator constructor(
    @param:JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: ValidateOperationBatchCharacteristicsBapi?,
    @param:JsonProperty("response") @get:JsonProperty("response") val response: BatchResponseBapi? = BatchResponseBapi()
)
