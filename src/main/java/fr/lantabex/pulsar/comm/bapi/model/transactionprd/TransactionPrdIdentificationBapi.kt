package fr.lantabex.pulsar.comm.bapi.model.transactionprd

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Data structure Bank Api related to TransactionPrd Identification
 */
data class TransactionPrdIdentificationBapi(

    @JsonProperty(value = "transactionPrdId")
    val transactionPrdId: IdBapi? = null
)
