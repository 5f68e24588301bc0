/*
 * Wraps one doubt removal registration under the JSON key "doubtRemovalRegistration" for Jackson.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.cardfraudalert

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * If the key is absent from the input, the constructor default leaves the registration null.
 */
data class DoubtRemovalRegistrationResponseContainerBapi @JsonCreator constructor(
    @param:JsonProperty("doubtRemovalRegistration") @get:JsonProperty("doubtRemovalRegistration") val doubtRemovalRegistration: DoubtRemovalRegistrationBapi? = null
) : HalResource()
