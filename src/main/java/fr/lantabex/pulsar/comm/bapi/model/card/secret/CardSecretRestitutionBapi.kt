/*
 * Holds the restitution details under a characteristics key, and is the nested type for both the
 * BCC and verification code wrappers.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.secret

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * An absent characteristics key leaves this null, so readers must check it before reaching any
 * detail field.
 */
data class CardSecretRestitutionBapi @JsonCreator constructor(
    @get:JsonProperty("characteristics")
    @param:JsonProperty("characteristics")
    val characteristics: CardSecretRestitutionDetailBapi? = null
) : HalInteractionResource()
