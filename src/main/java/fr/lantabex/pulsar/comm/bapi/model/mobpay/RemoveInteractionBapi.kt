/*
 * Wraps a removal under the JSON key "characteristics" as a HalInteractionResource, in the same
 * way as the registration wrapper; characteristics may be null.
 */
package fr.lantabex.pulsar.comm.bapi.model.mobpay

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

data class RemoveInteractionBapi
@JsonCreator
constructor(
    @JsonProperty("characteristics")
    @get:JsonProperty("characteristics")
    val characteristics: RemoveBapi?
) : HalInteractionResource()
