/*
 * Jackson binds this response item through its annotated constructor, pairing a validation's
 * identification with its identity; either part may be null.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ReadOperationsByOperationIdValidationV1ResponseItemBapi @JsonCreator constructor(
    @JsonProperty("validationIdentification")
    val validationIdentification: ValidationIdentificationBapi?,
    @JsonProperty("validationIdentity")
    val validationIdentity: ValidationIdentityBapi?
)
