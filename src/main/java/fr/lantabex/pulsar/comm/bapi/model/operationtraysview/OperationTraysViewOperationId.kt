/*
 * Uses the same three JSON keys as OperationIdBapi, but they are non-null, so a missing or null
 * field makes deserialization fail instead of giving null.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class OperationTraysViewOperationId @JsonCreator constructor(
    @JsonProperty("entityCode") val entityCode: String,
    @JsonProperty("operationId") val operationId: String,
    @JsonProperty("operationType") val operationType: String
)
