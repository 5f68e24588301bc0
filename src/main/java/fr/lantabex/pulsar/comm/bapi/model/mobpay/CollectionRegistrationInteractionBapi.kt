/*
 * Binds a JSON "characteristics" array to a nullable list of registration interactions.
 */
package fr.lantabex.pulsar.comm.bapi.model.mobpay

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * As a data class, equality covers only characteristics, not any inherited resource state.
 */
data class CollectionRegistrationInteractionBapi @JsonCreator constructor(
    @JsonProperty("characteristics") val characteristics: List<RegistrationInteractionBapi>?
) : HalInteractionResource()
