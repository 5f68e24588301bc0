/*
 * Wraps a secret restitution under the verificationCodeRestitution key, with the same shape as the
 * BCC wrapper apart from the JSON key.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.secret

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * Shares CardSecretRestitutionBapi with the BCC wrapper, so every detail field is nullable, and
 * any field missing from the JSON stays null.
 */
data class CardVerificationCodeRestitutionBapi @JsonCreator constructor(
    @get:JsonProperty("verificationCodeRestitution")
    @param:JsonProperty("verificationCodeRestitution")
    val verificationCodeRestitution: CardSecretRestitutionBapi? = null
) : HalInteractionResource()
