/*
 * Groups the outcome of a transfer eligibility check into one Jackson-mapped value that nests an
 * operation-mode typology, the IP and P2P information blocks, and the revolving-credit details
 * defined in this package. When it deserializes, Jackson maps each nested JSON object to its
 * declared type.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v3

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility.TransferIPInformationBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility.TransferP2PInformationBapi

/**
 * None of the four blocks is required: an absent key leaves its field null, so a result may carry
 * any subset of them, and data-class equality compares all four nested values.
 */
data class EligibilityTransferResultBapi @JsonCreator constructor(
    @JsonProperty("outboundTransferOperationModeType") @get:JsonProperty("outboundTransferOperationModeType") val outboundTransferOperationModeType: ShortTypologyBapi? = null,
    @JsonProperty("ipInformation") @get:JsonProperty("ipInformation") val ipInformation: TransferIPInformationBapi? = null,
    @JsonProperty("transferP2PInformation") @get:JsonProperty("transferP2PInformation") val transferP2PInformation: TransferP2PInformationBapi? = null,
    @JsonProperty("revolvingCreditInformation") @get:JsonProperty("revolvingCreditInformation") val revolvingCreditInformation: EligibilityRevolvingcreditInformationBapi? = null
)
