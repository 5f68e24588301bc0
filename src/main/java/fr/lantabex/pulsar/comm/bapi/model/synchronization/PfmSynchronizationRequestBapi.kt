/*
 * Pairs the required synchronization characteristics with an optional response that has no fixed
 * type. Jackson binds that response to whatever JSON shape arrives, such as a map, a list or a
 * scalar.
 */
package fr.lantabex.pulsar.comm.bapi.model.synchronization

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class PfmSynchronizationRequestBapi
@JsonCreator
constructor(
    @JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: PfmSynchronizationBapi,
    @JsonProperty("response") @get:JsonProperty("response") val response: Any? = null
) : HalResource()
