/*
 * Carries the userPfmSynchronizationId identifier; that parameter is non-null and has no default,
 * so JSON lacking it cannot be bound.
 */
package fr.lantabex.pulsar.comm.bapi.model.synchronization

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

class PfmSynchronizationIdentification
@JsonCreator
constructor(
    @JsonProperty("userPfmSynchronizationId") @get:JsonProperty("userPfmSynchronizationId") val userPfmSynchronizationId: IdBapi
)
