/*
 * Carries one removal request through the shared operation contract; code that builds it without a
 * response gets a new InteractionResponseBapi, the same as the relaunch request.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi

/**
 * Both properties override the interface, so callers typed to OperationTraysViewOperationBapi see
 * these same values.
 */
data class RemoveOperationBapi @JsonCreator constructor(
    @JsonProperty("characteristics")
    override val characteristics: RemoveOperationCharacteristicsBapi?,
    @JsonProperty("response")
    override val response: InteractionResponseBapi? = InteractionResponseBapi()

) : OperationTraysViewOperationBapi
