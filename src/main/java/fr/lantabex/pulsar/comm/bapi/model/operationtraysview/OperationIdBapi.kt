/*
 * Jackson-bound operation identifier whose three string fields are all nullable, so missing JSON
 * keys give null.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class OperationIdBapi @JsonCreator constructor(
    @JsonProperty("entityCode") val entityCode: String?,
    @JsonProperty("operationId") val operationId: String?,
    @JsonProperty("operationType") val operationType: String?
)
