package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The wire key "operationToRelaunchId" feeds the interface's operationId, so renaming this
 * property leaves the JSON unchanged.
 */
data class RelaunchOperationCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("operationToRelaunchId")
    override val operationId: OperationIdBapi?
) : OperationTraysViewCharacteristicsBapi
