/*
 * Carries the body of a transfer request between JSON and Kotlin as one immutable value, which
 * Jackson builds and writes. Each property is nullable and defaults to null, so a payload may
 * leave out any key and still bind. Nested objects hold the parties (debtor and creditor), the
 * schedule (standing or unique transfer), the amount and typology codes, and details for IP, P2P,
 * revolving credit and SEPA transfers. Nothing in the class checks which of these groups belong
 * together.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.UniqueTransferBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility.TransferIPInformationBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility.TransferP2PInformationBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility.TransferSepaInformationBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v3.CreditorTransferRequestV2Bapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v3.EligibilityDebtorBapi

data class TransferRequestV2Bapi @JsonCreator constructor(
    @JsonProperty("transferId")
    @get:JsonProperty("transferId")
    val transferId: IdBapi? = null,
    @JsonProperty("debtor")
    @get:JsonProperty("debtor")
    val debtor: EligibilityDebtorBapi? = null,
    @JsonProperty("creditor")
    @get:JsonProperty("creditor")
    val creditor: CreditorTransferRequestV2Bapi? = null,
    @JsonProperty("remittanceInformation")
    @get:JsonProperty("remittanceInformation")
    val remittanceInformation: String? = null,
    @JsonProperty("transferLabel")
    @get:JsonProperty("transferLabel")
    val transferLabel: String? = null,
    @JsonProperty("customizedTransferLabel")
    @get:JsonProperty("customizedTransferLabel")
    val customizedTransferLabel: String? = null,
    @JsonProperty("standingTransfer")
    @get:JsonProperty("standingTransfer")
    val standingTransfer: StandingTransferRequestBapi? = null,
    @JsonProperty("uniqueTransfer")
    @get:JsonProperty("uniqueTransfer")
    val uniqueTransfer: UniqueTransferBapi? = null,
    @JsonProperty("transferAmount")
    @get:JsonProperty("transferAmount")
    val amount: AmountBapi? = null,
    @JsonProperty("transferCategoryType")
    @get:JsonProperty("transferCategoryType")
    val categoryType: ShortTypologyBapi? = null,
    @JsonProperty("ipInformation")
    @get:JsonProperty("ipInformation")
    val ipInformation: TransferIPInformationBapi? = null,
    @JsonProperty("p2pInformation")
    @get:JsonProperty("p2pInformation")
    val p2pInformation: TransferP2PInformationBapi? = null,
    @JsonProperty("revolvingCreditInformation")
    @get:JsonProperty("revolvingCreditInformation")
    val revolvingCreditInformation: TransferRevolvingCreditInformationV2Bapi? = null,
    @JsonProperty("inboundTransferOperationModeType")
    @get:JsonProperty("inboundTransferOperationModeType")
    val inboundTransferOperationModeType: ShortTypologyBapi? = null,
    @JsonProperty("frequencyType")
    @get:JsonProperty("frequencyType")
    val frequencyType: ShortTypologyBapi? = null,
    @JsonProperty("sepaInformation")
    @get:JsonProperty("sepaInformation")
    val sepaInformation: TransferSepaInformationBapi? = null
)
