/*
 * Holds one transfer request as a Jackson-mapped value. The same JSON key is used when reading
 * through the annotated constructor and when writing through the annotated getters. It groups the
 * parties, the amount, the status, the typology codes, an optional standing-transfer block and
 * three optional eligibility blocks, and it extends HalSingleResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.DebtorCreditorBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.TransferStatusBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility.TransferIPInformationBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility.TransferP2PInformationBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility.TransferWiseInformationBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Every property is nullable and defaults to null, so a body that omits a key still deserializes
 * and leaves that property null. Three Kotlin names differ from their JSON keys: categoryType maps
 * to transferCategoryType, operationModeType maps to transferOperationModeType, and p2PInformation
 * maps to P2PInformation with a capital P, so renaming a property must keep its annotation
 * strings. The requestedExecutionDate value is kept as a plain string and is not parsed here. As
 * in any data class, equals, hashCode and copy cover only these constructor properties, not state
 * held in HalSingleResource.
 */
data class TransferRequestBapi @JsonCreator constructor(
        @JsonProperty("transferId") @get:JsonProperty("transferId")
        val transferId: IdBapi? = null,
        @JsonProperty("debtor") @get:JsonProperty("debtor")
        val debtor: DebtorCreditorBapi? = null,
        @JsonProperty("creditor") @get:JsonProperty("creditor")
        val creditor: DebtorCreditorBapi? = null,
        @JsonProperty("remittanceInformation") @get:JsonProperty("remittanceInformation")
        val remittanceInformation: String? = null,
        @JsonProperty("requestedExecutionDate") @get:JsonProperty("requestedExecutionDate")
        val requestedExecutionDate: String? = null,
        @JsonProperty("standingTransfer") @get:JsonProperty("standingTransfer")
        val standingTransfer: StandingTransferRequestBapi? = null,
        @JsonProperty("transferStatus") @get:JsonProperty("transferStatus")
        val transferStatus: TransferStatusBapi? = null,
        @JsonProperty("transferRequestType") @get:JsonProperty("transferRequestType")
        val transferRequestType: ShortTypologyBapi? = null,
        @JsonProperty("amount") @get:JsonProperty("amount")
        val amount: AmountBapi? = null,
        @JsonProperty("transferCategoryType") @get:JsonProperty("transferCategoryType")
        val categoryType: ShortTypologyBapi? = null,
        @JsonProperty("transferOperationModeType") @get:JsonProperty("transferOperationModeType")
        val operationModeType: ShortTypologyBapi? = null,
        @JsonProperty("iPInformation") @get:JsonProperty("iPInformation")
        val iPInformation: TransferIPInformationBapi? = null,
        @JsonProperty("P2PInformation") @get:JsonProperty("P2PInformation")
        val p2PInformation: TransferP2PInformationBapi? = null,
        @JsonProperty("transferWiseInformation") @get:JsonProperty("transferWiseInformation")
        val transferWiseInformation: TransferWiseInformationBapi? = null
) : HalSingleResource()
