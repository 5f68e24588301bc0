package fr.lantabex.pulsar.comm.bapi.model.transactionprd

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data structure Bank Api related to TransactionPrd
 */
data class TransactionPrdBapi(

    @JsonProperty(value = "transactionPrdIdentification")
    val transactionPrdIdentification: TransactionPrdIdentificationBapi? = null,

    @JsonProperty(value = "transactionPrdIdentity")
    val transactionPrdIdentity: TransactionPrdIdentityBapi? = null
)
