/*
 * Holds the financial details of one operation shown in a decision operation tray view, as
 * exchanged in JSON. Jackson builds instances through the annotated constructor, and the getter
 * annotations write each property back under the same key it was read from. Every property is
 * nullable, so an absent key is left as null unless the mapper is set to reject missing creator
 * properties. The offsetting account is carried both as a reference object and as separate label
 * and BIC text.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AccountRefBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * The execution date stays a plain string, so no date format is checked here, and the transaction
 * item list may be null as well as empty.
 */
data class DecisionOperationTrayViewFinancialOperationBapi @JsonCreator constructor(
    @JsonProperty("operationOffsettingAccountLabel")
    @get:JsonProperty("operationOffsettingAccountLabel")
    val operationOffsettingAccountLabel: String?,
    @JsonProperty("operationOffsettingAccount")
    @get:JsonProperty("operationOffsettingAccount")
    val operationOffsettingAccount: AccountRefBapi?,
    @JsonProperty("operationOffsettingAccountBIC")
    @get:JsonProperty("operationOffsettingAccountBIC")
    val operationOffsettingAccountBIC: String?,
    @JsonProperty("operationObject")
    @get:JsonProperty("operationObject")
    val operationObject: String?,
    @JsonProperty("operationComplement")
    @get:JsonProperty("operationComplement")
    val operationComplement: String?,
    @JsonProperty("operationOffsettingReference")
    @get:JsonProperty("operationOffsettingReference")
    val operationOffsettingReference: String?,
    @JsonProperty("operationExecutionDate")
    @get:JsonProperty("operationExecutionDate")
    val operationExecutionDate: String?,
    @JsonProperty("operationStatus")
    @get:JsonProperty("operationStatus")
    val operationStatus: ShortTypologyBapi?,
    @JsonProperty("channelTransmitter")
    @get:JsonProperty("channelTransmitter")
    val channelTransmitter: ShortTypologyBapi?,
    @JsonProperty("transactionItems")
    @get:JsonProperty("transactionItems")
    val transactionItems: List<OperationTraysViewTransactionItemBapi>?,
)
