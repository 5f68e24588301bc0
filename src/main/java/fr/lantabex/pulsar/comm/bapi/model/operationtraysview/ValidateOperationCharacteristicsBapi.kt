/*
 * Characteristics of a validation request: the JSON key operationToValidateId fills the shared
 * operationId, and enforcedValidationMode is a nullable flag in the same form as
 * enforcedRemovingMode for removal.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ValidateOperationCharacteristicsBapi @JsonCreator constructor(
    @param:JsonProperty("operationToValidateId") @get:JsonProperty("operationToValidateId") override val operationId: OperationIdBapi?,
    @param:JsonProperty("enforcedValidationMode") @get:JsonProperty("enforcedValidationMode") val enforcedValidationMode: Boolean?
) : OperationTraysViewCharacteristicsBapi
