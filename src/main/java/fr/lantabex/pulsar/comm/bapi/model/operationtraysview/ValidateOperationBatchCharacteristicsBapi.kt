/*
 * Holds the list of single validation messages in a batch, and each item carries its own
 * characteristics and response.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ValidateOperationBatchCharacteristicsBapi @JsonCreator constructor(
    @param:JsonProperty("validateOperationItems") @get:JsonProperty("validateOperationItems") val validateOperationItems: List<ValidateOperationBapi>?
)
