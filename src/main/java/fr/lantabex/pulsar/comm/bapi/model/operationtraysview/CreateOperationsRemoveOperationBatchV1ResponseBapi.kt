/*
 * Holds the JSON reply to a remove batch request, pairing the removed batch with a batch response
 * as a HAL resource.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.BatchResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Jackson builds it through this constructor; an absent key leaves its field null.
 */
data class CreateOperationsRemoveOperationBatchV1ResponseBapi @JsonCreator constructor(
        @JsonProperty("removeOperationBatch") @get:JsonProperty("removeOperationBatch") val removeOperationBatch: RemoveOperationBatchBapi?,
        @JsonProperty("response") @get:JsonProperty("response") val response: BatchResponseBapi?) : HalResource()
