/*
 * Carries a transfer creditor's id, short typology and account identifiers (RIB, IBAN, BIC, phone
 * number), plus an optional owner label. Jackson fills each property through the annotated
 * constructor and writes it back through the matching getter under the same key.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v3

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.PhoneBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.TransferRibBapi

/**
 * Every property defaults to null, so the constructor enforces no identifier. Only ownerLabel is
 * marked NON_NULL, which keeps a null label out of serialized output while other nulls follow the
 * mapper's inclusion setting.
 */
data class CreditorTransferRequestV2Bapi @JsonCreator constructor(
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
    val phoneNumber: PhoneBapi? = null,
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("ownerLabel")
    @get:JsonProperty("ownerLabel")
    val ownerLabel: String? = null
)
