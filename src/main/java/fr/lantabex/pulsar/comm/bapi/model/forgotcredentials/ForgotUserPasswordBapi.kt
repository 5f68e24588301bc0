package fr.lantabex.pulsar.comm.bapi.model.forgotcredentials

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Description objet métier : Payload Hal utilisé pour la réinitialisation du mot de passe oublié de l'utilisateur.
 */
data class ForgotUserPasswordBapi(@JsonProperty("characteristics") val characteristics: ForgotUserPasswordBapiCharacteristics? = null) : HalResource()
