/*
 * Maps a JSON object describing a decision operation in an operation tray onto an immutable Kotlin
 * value, which Jackson builds through the annotated constructor. Every property is nullable, so
 * absent or null JSON fields become null instead of failing the read.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AccountRefBapi
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Current and initial amounts and item counts are kept side by side, creationDate stays an
 * unparsed String, and the data class bases equals, hashCode and copy on all thirteen fields.
 */
data class DecisionOperationTrayViewIdentityBapi @JsonCreator constructor(
        @JsonProperty("decisionOperationCode") val decisionOperationCode: ShortTypologyBapi?,
        @JsonProperty("userDecisionIndicator") val userDecisionIndicator: Boolean?,
        @JsonProperty("administratorDecisionIndicator") val administratorDecisionIndicator: Boolean?,
        @JsonProperty("operationReferenceAccount") val operationReferenceAccount: AccountRefBapi?,
        @JsonProperty("operationReferenceAccountLabel") val operationReferenceAccountLabel: String?,
        @JsonProperty("operationAmount") val operationAmount: AmountBapi?,
        @JsonProperty("operationAmountInitial") val operationAmountInitial: AmountBapi?,
        @JsonProperty("operationItemsNumber") val operationItemsNumber: Int?,
        @JsonProperty("operationItemsNumberInitial") val operationItemsNumberInitial: Int?,
        @JsonProperty("operationItemsInErrorNumber") val operationItemsInErrorNumber: Int?,
        @JsonProperty("creationDate") val creationDate: String?,
        @JsonProperty("operationCreatorLabel") val operationCreatorLabel: String?,
        @JsonProperty("operationStatus") val operationStatus: ShortTypologyBapi?
)
