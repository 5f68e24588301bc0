/*
 * Request payload for removing an operation, read and written by Jackson. The JSON key
 * operationToRemoveId binds to the operationId property that OperationTraysViewCharacteristicsBapi
 * declares.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both fields are nullable, so a key missing from the JSON gives null.
 */
data class RemoveOperationCharacteristicsBapi @JsonCreator constructor(
    @param:JsonProperty("operationToRemoveId") @get:JsonProperty("operationToRemoveId") override val operationId: OperationIdBapi?,
    @param:JsonProperty("enforcedRemovingMode") @get:JsonProperty("enforcedRemovingMode") val enforcedRemovingMode: Boolean?
) : OperationTraysViewCharacteristicsBapi
