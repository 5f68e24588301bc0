package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * One deposit of a files transfer or effects deposit, as listed in an operation's detail. Every
 * field is null when its key is absent; the dates stay unparsed strings.
 */
data class OperationTraysViewTransactionItemBapi @JsonCreator constructor(
    @JsonProperty("transactionId") val transactionId: String?,
    @JsonProperty("transactionStatus") val transactionStatus: ShortTypologyBapi?,
    @JsonProperty("transactionReferenceAccountLabel") val transactionReferenceAccountLabel: String?,
    @JsonProperty("transactionAmount") val transactionAmount: AmountBapi?,
    @JsonProperty("transactionCreationDate") val transactionCreationDate: String?,
    @JsonProperty("transactionExecutionDate") val transactionExecutionDate: String?,
)
