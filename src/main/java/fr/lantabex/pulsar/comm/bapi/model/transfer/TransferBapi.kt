/*
 * Holds one transfer as read from and written to JSON through Jackson, extending
 * HalSingleResource. Every property is nullable and defaults to null, so a payload that omits a
 * key still deserializes, with that property left null. Nested parts such as debtor, creditor,
 * amount and the unique or standing transfer details are themselves Bapi model objects bound the
 * same way.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class TransferBapi @JsonCreator constructor(
        @JsonProperty("transferId") @get:JsonProperty("transferId") val transferId: IdBapi? = null,
        @JsonProperty("creationDateTime") @get:JsonProperty("creationDateTime") val creationDateTime: String? = null,
        @JsonProperty("debtor") @get:JsonProperty("debtor") val debtor: DebtorCreditorBapi? = null,
        @JsonProperty("creditor") @get:JsonProperty("creditor") val creditor: DebtorCreditorBapi? = null,
        @JsonProperty("remittanceInformation") @get:JsonProperty("remittanceInformation") val remittanceInformation: String? = null,
        @JsonProperty("uniqueTransfer") @get:JsonProperty("uniqueTransfer") val uniqueTransfer: UniqueTransferBapi? = null,
        @JsonProperty("standingTransfer") @get:JsonProperty("standingTransfer") val standingTransfer: StandingTransferBapi? = null,
        @JsonProperty("transferType") @get:JsonProperty("transferType") val transferType: ShortTypologyBapi? = null,
        @JsonProperty("transferStatus") @get:JsonProperty("transferStatus") val transferStatus: TransferStatusBapi? = null,
        @JsonProperty("frequencyType") @get:JsonProperty("frequencyType") val frequencyType: ShortTypologyBapi? = null,
        @JsonProperty("amount") @get:JsonProperty("amount") val amount: AmountBapi? = null,
        @JsonProperty("isAlterable") @get:JsonProperty("isAlterable") val isAlterable: Boolean? = null,
        @JsonProperty("confirmationInformation") @get:JsonProperty("confirmationInformation") val confirmationInformation: String? = null
) : HalSingleResource()
