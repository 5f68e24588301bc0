package fr.lantabex.pulsar.comm.meniga.model.aggregation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Contient des informations supplémentaires permettant
 * de finaliser l'authentification d'un compte par rapport
 * à la definition de sa banque, par exemple, un code à
 * recopier depuis un mail ou un SMS.
 */
data class AuthenticateRealmResponseMeniga @JsonCreator constructor(
        @JsonProperty("authenticationDone") val authenticationDone: Boolean? = null,
        @JsonProperty("requiredParameters") val requiredParameters: List<ParameterDescriptionMeniga>? = null,
        @JsonProperty("contentType") val contentType: String? = null,
        @JsonProperty("textChallenge") val textChallenge: String? = null,
        @JsonProperty("binaryChallenge") val binaryChallenge: String? = null,        //	Les données contenues dans l'image.
        @JsonProperty("errorMessage") val errorMessage: String? = null,
        @JsonProperty("errorMessageCode") val errorMessageCode: String? = null,
        @JsonProperty("userIdentifier") val userIdentifier: String? = null,
        @JsonProperty("realmUserId") val realmUserId: Int? = null,
        @JsonProperty("canSave") val canSave: Boolean? = null,
        @JsonProperty("loginHelp") val loginHelp: String? = null,
        @JsonProperty("sessionToken") val sessionToken: String? = null,              //	Pour une étape supplémentaire (cf AuthenticateRealmRequestMeniga.sessionToken)
        @JsonProperty("realmUserPersonEmail") val realmUserPersonEmail: String? = null
)
