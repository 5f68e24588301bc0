/*
 * Jackson-bound description of one transfer creditor, read from backend JSON into a HAL single
 * resource. Every constructor parameter is nullable and has a default, so an instance can be built
 * from partial JSON. Several properties take their values from JSON keys with other names.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Renamed keys include creditorType for type, bankLabel for bankName, label for accountLabel,
 * designationLabel for ownerLabel, balance for amount, holderIndicator for isOwner and
 * internalAccountProfessionalRelationContextIndicator for isPro. The default for reference is an
 * empty string, while every other default is null.
 */
data class CreditorDetailV2Bapi @JsonCreator constructor(
    @JsonProperty("creditorType")
    val type: ShortTypologyBapi? = null,
    @JsonProperty("bankLabel")
    val bankName: String? = null,
    @JsonProperty("reference")
    val reference: String? = "",
    @JsonProperty("label")
    val accountLabel: String? = null,
    @JsonProperty("designationLabel")
    val ownerLabel: String? = null,
    @JsonProperty("rib")
    val rib: TransferRibBapi? = null,
    @JsonProperty("iban")
    val iban: String? = null,
    @JsonProperty("bic")
    val bic: String? = null,
    @JsonProperty("balance")
    val amount: AmountBapi? = null,
    @JsonProperty("phoneNumber")
    val phoneNumber: PhoneBapi? = null,
    @JsonProperty("email")
    val email: String? = null,
    @JsonProperty("holderIndicator")
    val isOwner: Boolean? = null,
    @JsonProperty("activationDate")
    val activationDate: String? = null,
    @JsonProperty("creditorUse")
    val creditorUseList: List<CreditorUseCategoryBapi>? = null,
    @JsonProperty("internalAccountProfessionalRelationContextIndicator")
    val isPro: Boolean? = null,
    @JsonProperty("countryCode")
    val countryCode: String? = null
) : HalSingleResource()
