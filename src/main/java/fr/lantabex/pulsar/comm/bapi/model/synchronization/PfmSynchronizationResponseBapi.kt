/*
 * Wraps synchronization characteristics under the userPfmSynchronization key; that property is
 * non-null, so a body missing the key fails deserialization.
 */
package fr.lantabex.pulsar.comm.bapi.model.synchronization

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class PfmSynchronizationResponseBapi
@JsonCreator
constructor(
    @JsonProperty("userPfmSynchronization") @get:JsonProperty("userPfmSynchronization") val userPfmSynchronization: PfmSynchronizationBapi
) : HalResource()
