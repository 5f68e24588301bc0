/*
 * Holds the single relaunch requests under "relaunchOperationItems"; the list itself is nullable,
 * and so is each item's characteristics.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class RelaunchOperationBatchCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("relaunchOperationItems")
    val relaunchOperationItems: List<RelaunchOperationBapi>?
)
