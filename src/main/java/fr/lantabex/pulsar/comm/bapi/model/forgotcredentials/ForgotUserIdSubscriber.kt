package fr.lantabex.pulsar.comm.bapi.model.forgotcredentials

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Description objet métier : Structure des données liées à l'identification de l'utilisateur
 */
data class ForgotUserIdSubscriber(
		@JsonProperty("securedPhoneNumber") val securedPhoneNumber: ForgotUserIdSecurePhone? = null,
		@JsonProperty("subscribeType") val subscribeType: ShortTypologyBapi? = null
)
