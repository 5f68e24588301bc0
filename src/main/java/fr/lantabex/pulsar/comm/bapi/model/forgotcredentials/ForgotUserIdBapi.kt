package fr.lantabex.pulsar.comm.bapi.model.forgotcredentials

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Description objet métier : Payload Hal utilisé pour l'identification d'un utilisateur en l'absence d'identifiant
 */
data class ForgotUserIdBapi(@JsonProperty("characteristics") val characteristics: ForgotUserIdBapiCharacteristics? = null) : HalResource()
