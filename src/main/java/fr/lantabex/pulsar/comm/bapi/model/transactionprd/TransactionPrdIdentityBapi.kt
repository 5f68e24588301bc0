package fr.lantabex.pulsar.comm.bapi.model.transactionprd

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Data structure Bank Api related to TransactionPrd Identity
 */
data class TransactionPrdIdentityBapi(

    @JsonProperty(value = "transactionType")
    val transactionType: ShortTypologyBapi? = null,

    @JsonProperty(value = "balance")
    val balance: AmountBapi? = null,

    @JsonProperty(value = "label1")
    val label1: String? = null,

    @JsonProperty(value = "valueDate")
    val valueDate: String? = null,

    @JsonProperty(value = "tradeDate")
    val tradeDate: String? = null,

    @JsonProperty(value = "postingDate")
    val postingDate: String? = null,

    @JsonProperty(value = "transactionReference")
    val transactionReference: String? = null,

    @JsonProperty(value = "transactionDebitIndicator")
    val transactionDebitIndicator: Boolean? = null,

    @JsonProperty(value = "characteristics")
    val characteristics: TransactionPrdCharacteristicsBapi? = null
)
