/*
 * Holds a digital card's characteristics as plain strings bound by Jackson, and serves both the
 * activation payload and the online payment payload.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.digitalcard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Every field is a nullable string, so absent JSON keys stay null, and nothing here parses or
 * checks the format of expirationDate or the PEM key.
 */
data class DigitalCardCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("rsaPemPublicKey") val rsaPemPublicKey: String? = null,
    @JsonProperty("expirationDate") val expirationDate: String? = null,
    @JsonProperty("bankId") val bankId: String? = null,
    @JsonProperty("cardId") val cardId: String? = null,
    @JsonProperty("productLabel") val productLabel: String? = null,
    @JsonProperty("verificationCodeBlock") val verificationCodeBlock: String? = null,
    @JsonProperty("cardBlock") val cardBlock: String? = null,
    @JsonProperty("primaryAccountNumberMask") val primaryAccountNumberMask: String? = null
) : HalSingleResource()
