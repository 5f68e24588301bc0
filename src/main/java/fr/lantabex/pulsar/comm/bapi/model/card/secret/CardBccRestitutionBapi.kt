/*
 * Wraps a secret restitution under the bccRestitution key of an interaction resource for JSON
 * exchange.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.secret

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * The nested value is itself an interaction resource whose detail fields sit one level deeper,
 * under characteristics; an absent key gives null.
 */
data class CardBccRestitutionBapi @JsonCreator constructor(
    @get:JsonProperty("bccRestitution")
    @param:JsonProperty("bccRestitution")
    val bccRestitution: CardSecretRestitutionBapi? = null
) : HalInteractionResource()
