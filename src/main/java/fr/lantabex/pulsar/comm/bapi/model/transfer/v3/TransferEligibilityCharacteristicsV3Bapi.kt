/*
 * Holds the characteristics of a transfer eligibility check as an immutable Jackson-mapped value:
 * parties, amount, several typology codes, the result, and standing or unique transfer details.
 * Each constructor parameter is bound to a JSON key for reading, and its getter to the same key
 * for writing, so one class covers both directions.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v3

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.UniqueTransferBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.StandingTransferRequestBapi

/**
 * All ten properties are nullable with a null default, so a missing key still deserializes. Two
 * Kotlin names differ from their JSON keys: amount maps to transferAmount and eligibilityResult to
 * transferResult.
 */
data class TransferEligibilityCharacteristicsV3Bapi @JsonCreator constructor(
    @JsonProperty("creditor")
    @get:JsonProperty("creditor")
    val creditor: EligibilityCreditorBapi? = null,

    @JsonProperty("debtor")
    @get:JsonProperty("debtor")
    val debtor: EligibilityDebtorBapi? = null,

    @JsonProperty("transferCategoryType")
    @get:JsonProperty("transferCategoryType")
    val transferCategoryType: ShortTypologyBapi? = null,

    @JsonProperty("transferAmount")
    @get:JsonProperty("transferAmount")
    val amount: AmountBapi? = null,

    @JsonProperty("frequencyType")
    @get:JsonProperty("frequencyType")
    val frequencyType: ShortTypologyBapi? = null,

    @JsonProperty("inboundTransferOperationModeType")
    @get:JsonProperty("inboundTransferOperationModeType")
    val inboundTransferOperationModeType: ShortTypologyBapi? = null,

    @JsonProperty("transferResult")
    @get:JsonProperty("transferResult")
    val eligibilityResult: EligibilityTransferResultBapi? = null,

    @JsonProperty("standingTransfer")
    @get:JsonProperty("standingTransfer")
    val standingTransfer: StandingTransferRequestBapi? = null,

    @JsonProperty("uniqueTransfer")
    @get:JsonProperty("uniqueTransfer")
    val uniqueTransfer: UniqueTransferBapi? = null,

    @JsonProperty("transferRequestType")
    @get:JsonProperty("transferRequestType")
    val transferRequestType: ShortTypologyBapi? = null
)
