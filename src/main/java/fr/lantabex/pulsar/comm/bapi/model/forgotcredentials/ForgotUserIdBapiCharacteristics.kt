package fr.lantabex.pulsar.comm.bapi.model.forgotcredentials

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Description objet métier : Characteristics de la [ForgotUserIdBapi]
 */
data class ForgotUserIdBapiCharacteristics(
		@JsonProperty("bankId") val bankId: String? = null,
		@JsonProperty("physicalPersonCharacteristics") val physicalPersonCharacteristics: ForgotUserIdPersonCharacteristics? = null,
		@JsonProperty("subscriber") val subscriber: ForgotUserIdSubscriber? = null,
		@JsonProperty("legalEntityCharacteristics") val legalEntityCharacteristics: ForgotUserIdLegalEntity? = null)
