package fr.lantabex.pulsar.comm.bapi.model.forgotcredentials

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Description objet métier : Structure des données liées à l'utilisateur
 */
data class ForgotUserIdPersonCharacteristics(
		@JsonProperty("encryptedPassword") val encryptedPassword: String? = null,
		@JsonProperty("familyName") val familyName: String? = null,
		@JsonProperty("firstName") val firstName: String? = null)
