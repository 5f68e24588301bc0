package fr.lantabex.pulsar.comm.meniga.model.aggregation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Demande à Meniga d'authentifier un compte par rapport
 * à la definition de sa banque.
 */
data class AuthenticateRealmRequestMeniga @JsonCreator constructor(
        @JsonProperty("parameters") val parameters: List<AuthenticateParameterMeniga>?, //	identifiants / mots de passe
        @JsonProperty("saveDetails") val saveDetails: Boolean?,
        @JsonProperty("realmUserIdentifier") val realmUserIdentifier: String?,
        @JsonProperty("sessionToken") val sessionToken: String?                         //	ID pour la seconde connexion
)
