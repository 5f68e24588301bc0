/*
 * Wraps a registration under the JSON key "characteristics" as a HalInteractionResource; an absent
 * or null object leaves characteristics null.
 */
package fr.lantabex.pulsar.comm.bapi.model.mobpay

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

data class RegistrationInteractionBapi
@JsonCreator
constructor(
    @JsonProperty("characteristics")
    @get:JsonProperty("characteristics")
    val characteristics: RegistrationBapi?
) : HalInteractionResource()
