package fr.lantabex.pulsar.comm.bapi.model.forgotcredentials

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Description objet métier : Structure des données liées à la personne morale
 */
data class ForgotUserIdLegalEntity(@JsonProperty("siren") val siren: String? = null)
