/*
 * Mirrors CreditorTransferRequestV2Bapi field for field and key for key, but without ownerLabel.
 * Any change to a shared key has to be made in both classes.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v3

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.PhoneBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.TransferRibBapi

/**
 * All six properties default to null, and Jackson sets only the keys present in the input. With no
 * JsonInclude here, null properties are written according to the mapper's default inclusion.
 */
data class EligibilityCreditorBapi @JsonCreator constructor(
    @JsonProperty("transferCreditorId")
    @get:JsonProperty("transferCreditorId")
    val transferCreditorId: IdBapi? = null,
    @JsonProperty("creditorType")
    @get:JsonProperty("creditorType")
    val creditorType: ShortTypologyBapi? = null,
    @JsonProperty("rib")
    @get:JsonProperty("rib")
    val rib: TransferRibBapi? = null,
    @JsonProperty("iban")
    @get:JsonProperty("iban")
    val iban: String? = null,
    @JsonProperty("bic")
    @get:JsonProperty("bic")
    val bic: String? = null,
    @JsonProperty("phoneNumber")
    @get:JsonProperty("phoneNumber")
    val phoneNumber: PhoneBapi? = null
)
