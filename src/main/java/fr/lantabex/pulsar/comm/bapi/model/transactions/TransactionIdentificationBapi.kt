/*
 * Holds the transaction id that Jackson binds from the JSON field transactionId, leaving it null
 * when absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.transactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class TransactionIdentificationBapi @JsonCreator constructor(
    @JsonProperty("transactionId") val transactionId: IdBapi? = null
)
