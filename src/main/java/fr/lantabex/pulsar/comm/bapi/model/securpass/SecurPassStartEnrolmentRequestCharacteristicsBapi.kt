/*
 * Wraps one customer session identifier, read and written under the same JSON key.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * The field is non-nullable with no default.
 */
data class SecurPassStartEnrolmentRequestCharacteristicsBapi @JsonCreator constructor(
    @param:JsonProperty("customerSessionID") @get:JsonProperty("customerSessionID") val customerSessionID: IdBapi
)
