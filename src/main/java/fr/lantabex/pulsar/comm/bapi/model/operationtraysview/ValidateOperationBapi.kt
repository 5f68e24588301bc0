/*
 * Pairs the characteristics of a validation request with an interaction response, and exposes both
 * through the OperationTraysViewOperationBapi contract.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi

/**
 * When Kotlin code builds this without a response argument, a fresh InteractionResponseBapi is
 * used.
 */
data class ValidateOperationBapi @JsonCreator constructor(
    @param:JsonProperty("characteristics") @get:JsonProperty("characteristics") override val characteristics: ValidateOperationCharacteristicsBapi?,
    @param:JsonProperty("response") @get:JsonProperty("response") override val response: InteractionResponseBapi? = InteractionResponseBapi()
) : OperationTraysViewOperationBapi
