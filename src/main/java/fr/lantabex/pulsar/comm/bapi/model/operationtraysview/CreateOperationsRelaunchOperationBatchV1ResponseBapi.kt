/*
 * Holds the JSON reply to a relaunch batch request, pairing the batch with a batch response as a
 * HAL resource that Jackson reads and writes.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.BatchResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * The batch uses the JSON key relaunchDecisionOperationBatch, not the property name, on both read
 * and write; an absent key leaves its field null.
 */
data class CreateOperationsRelaunchOperationBatchV1ResponseBapi @JsonCreator constructor(
        @JsonProperty("relaunchDecisionOperationBatch") @get:JsonProperty("relaunchDecisionOperationBatch") val relaunchOperationBatch: RelaunchOperationBatchBapi?,
        @JsonProperty("response") @get:JsonProperty("response") val response: BatchResponseBapi?) : HalResource()
