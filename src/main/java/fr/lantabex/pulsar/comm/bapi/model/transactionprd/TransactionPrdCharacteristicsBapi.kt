package fr.lantabex.pulsar.comm.bapi.model.transactionprd

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data structure Bank Api related to TransactionPrd Characteristics
 */
data class TransactionPrdCharacteristicsBapi(

    @JsonProperty(value = "label2")
    val label2: String? = null,

    @JsonProperty(value = "label3")
    val label3: String? = null
)
