/*
 * Holds one data point of a transaction series: net, positive and negative totals plus transaction
 * ids, each nullable so that any field missing from the JSON stays null.
 */
package fr.lantabex.pulsar.comm.meniga.model.transaction

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class TransactionSeriesDataMeniga @JsonCreator constructor (
        @JsonProperty("nettoAmount") val nettoAmount : Double? = null,
        @JsonProperty("totalPositive") val totalPositive : Double? = null,
        @JsonProperty("totalNegative") val totalNegative : Double? = null,
        @JsonProperty("transactionIds") val transactionIds : List<Int>? = null)
