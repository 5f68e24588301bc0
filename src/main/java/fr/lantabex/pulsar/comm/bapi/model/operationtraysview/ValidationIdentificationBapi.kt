/*
 * Wraps a single validationId, bound to the same JSON key for both reading and writing, and left
 * null when the key is missing.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class ValidationIdentificationBapi @JsonCreator constructor(
    @param:JsonProperty("validationId") @get:JsonProperty("validationId") val validationId: IdBapi?
)
