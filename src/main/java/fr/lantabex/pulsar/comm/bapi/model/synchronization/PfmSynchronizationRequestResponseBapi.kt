/*
 * Wraps one synchronization request under the synchronizationRequest key; the request is non-null,
 * so a body without that key fails to bind.
 */
package fr.lantabex.pulsar.comm.bapi.model.synchronization

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class PfmSynchronizationRequestResponseBapi
@JsonCreator
constructor(
    @JsonProperty("synchronizationRequest") @get:JsonProperty("synchronizationRequest") val synchronizationRequest: PfmSynchronizationRequestBapi
) : HalResource()
