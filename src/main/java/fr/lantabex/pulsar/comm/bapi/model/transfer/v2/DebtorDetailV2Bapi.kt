/*
 * Models the debtor account details of a transfer as Jackson-mapped JSON. It holds the bank,
 * reference, account and owner labels, RIB, IBAN, BIC, balance, family type and professional flag,
 * and every field is nullable.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Several property names differ from their JSON keys: bankName maps to "bankLabel", accountLabel
 * to "label", ownerLabel to "designationLabel", amount to "balance", type to
 * "transferDebtorFamilyType" and isPro to the long indicator key. The getter annotations make
 * output use these same keys, so JSON is written back in the shape it was read.
 */
data class DebtorDetailV2Bapi @JsonCreator constructor(
    @JsonProperty("bankLabel") @get:JsonProperty("bankLabel") val bankName: String? = null,
    @JsonProperty("reference") @get:JsonProperty("reference") val reference: String? = null,
    @JsonProperty("label") @get:JsonProperty("label") val accountLabel: String? = null,
    @JsonProperty("designationLabel") @get:JsonProperty("designationLabel") val ownerLabel: String? = null,
    @JsonProperty("rib") @get:JsonProperty("rib") val rib: TransferRibBapi? = null,
    @JsonProperty("iban") @get:JsonProperty("iban") val iban: String? = null,
    @JsonProperty("bic") @get:JsonProperty("bic") val bic: String? = null,
    @JsonProperty("balance") @get:JsonProperty("balance") val amount: AmountBapi? = null,
    @JsonProperty("transferDebtorFamilyType") @get:JsonProperty("transferDebtorFamilyType") val type: ShortTypologyBapi? = null,
    @JsonProperty("internalAccountProfessionalRelationContextIndicator")
    @get:JsonProperty("internalAccountProfessionalRelationContextIndicator") val isPro: Boolean? = null
)
