package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The wire key "operationToRelaunchId" feeds the interface's operationId, both ways, as in its
 * siblings.
 */
data class RelaunchOperationCharacteristicsBapi @JsonCreator constructor(
    @param:JsonProperty("operationToRelaunchId") @get:JsonProperty("operationToRelaunchId")
    override val operationId: OperationIdBapi?
) : OperationTraysViewCharacteristicsBapi
