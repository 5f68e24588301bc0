/*
 * Wraps a batch of removal requests for JSON binding; when code builds it without a response, the
 * batch-level response defaults to a new BatchResponseBapi.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.BatchResponseBapi

data class RemoveOperationBatchBapi @JsonCreator constructor(
    @JsonProperty("characteristics")
    val characteristics: RemoveOperationBatchCharacteristicsBapi?,
    @JsonProperty("response")
    val response: BatchResponseBapi? = BatchResponseBapi()
)
