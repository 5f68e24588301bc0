/*
 * Carries an account identity as a Jackson-mapped value, with each property bound to the JSON key
 * of the same name for both reading and writing.
 */
package fr.lantabex.pulsar.comm.bapi.model.paylibptop

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Every property defaults to null, so a key missing from the JSON leaves that property null.
 */
data class PaylibPtoPAdhesionIdentityBapi(
    @JsonProperty("accountId") @get:JsonProperty("accountId") val accountId: IdBapi? = null,
    @JsonProperty("accountLabel") @get:JsonProperty("accountLabel") val accountLabel: String? = null,
    @JsonProperty("phoneNumber") @get:JsonProperty("phoneNumber") val phoneNumber: String? = null,
    @JsonProperty("rib") @get:JsonProperty("rib") val rib: String? = null,
    @JsonProperty("iban") @get:JsonProperty("iban") val iban: String? = null
)
