/*
 * Holds the JSON reply to a validate batch request, pairing the batch with a batch response as a
 * HAL resource.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.BatchResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Each JSON key matches its property name on read and write; an absent key leaves its field null.
 */
data class CreateOperationsValidateOperationBatchV1ResponseBapi @JsonCreator constructor(
        @JsonProperty("validateOperationBatch") @get:JsonProperty("validateOperationBatch") val validateOperationBatch: ValidateOperationBatchBapi?,
        @JsonProperty("response") @get:JsonProperty("response") val response: BatchResponseBapi?) : HalResource()
