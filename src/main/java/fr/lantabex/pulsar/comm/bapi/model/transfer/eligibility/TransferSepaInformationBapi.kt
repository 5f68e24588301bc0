package fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Gives SEPA information of a transfer.
 *
 * @param endToEndReference  end to end reference of the transfer.
 * @param debtorReferenceLabel debtor reference of the transfer.
 * @param creditorReferenceLabel creditor reference of the transfer.
 * @param instructionReference instruction reference of the transfer.
 * @param categoryPurposeType category purpose type of the transfer.
 */
data class TransferSepaInformationBapi @JsonCreator constructor(
    @JsonProperty("endToEndReference") @get:JsonProperty("endToEndReference") val endToEndReference: String? = null,
    @JsonProperty("issuerTransferReference") @get:JsonProperty("issuerTransferReference") val debtorReferenceLabel: String? = null,
    @JsonProperty("recipientTransferReference") @get:JsonProperty("recipientTransferReference") val creditorReferenceLabel: String? = null,
    @JsonProperty("instructionReference") @get:JsonProperty("instructionReference") val instructionReference: String? = null,
    @JsonProperty("categoryPurposeType") @get:JsonProperty("categoryPurposeType") val categoryPurposeType: ShortTypologyBapi? = null
)
