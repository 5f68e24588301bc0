/*
 * Jackson builds this transaction description through the annotated constructor, matching each
 * JSON field by the name given in its JsonProperty.
 */
package fr.lantabex.pulsar.comm.bapi.model.transactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Every property is nullable and defaults to null, so callers must handle any field being null;
 * the three dates stay raw strings, so parsing them is left to callers.
 */
data class TransactionIdentityBapi @JsonCreator constructor(
    @JsonProperty("transactionType") val transactionType: ShortTypologyBapi? = null,
    @JsonProperty("balance") val balance: AmountBapi? = null,
    @JsonProperty("label1") val label1: String? = null,
    @JsonProperty("valueDate") val valueDate: String? = null,
    @JsonProperty("tradeDate") val tradeDate: String? = null,
    @JsonProperty("postingDate") val postingDate: String? = null,
    @JsonProperty("transactionReference") val transactionReference: String? = null,
    @JsonProperty("transactionDebitIndicator") val transactionDebitIndicator: Boolean? = null,
    @JsonProperty("label2") val label2: String? = null,
    @JsonProperty("label3") val label3: String? = null
)
