/*
 * Describes one card offered for enrolment: masked account number, expiry and holder as strings,
 * plus a reference to the card visual.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * The visual is the only var here, and its Kotlin name differs from its JSON key, so it is read
 * and written as visualId.
 */
data class SecurPassStartEnrolmentCardBapi @JsonCreator constructor(
    @JsonProperty("primaryAccountNumberMask") @get:JsonProperty("primaryAccountNumberMask") val primaryAccountNumberMask: String? = "",
    @JsonProperty("expirationDate") @get:JsonProperty("expirationDate") val expirationDate: String? = "",
    @JsonProperty("cardHolder") @get:JsonProperty("cardHolder") val cardHolder: String? = "",
    @JsonProperty("visualId") @get:JsonProperty("visualId") var cardVisual: IdBapi? = null
)
