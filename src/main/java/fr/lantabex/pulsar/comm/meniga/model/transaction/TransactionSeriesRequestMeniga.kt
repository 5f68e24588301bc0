/*
 * Builds a series request from a shared transaction filter, a list of per-series selectors and
 * options; options defaults to a fresh all-false options object rather than null when built in
 * code.
 */
package fr.lantabex.pulsar.comm.meniga.model.transaction

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class TransactionSeriesRequestMeniga @JsonCreator constructor (
        @JsonProperty("transactionFilter") val transactionFilter : TransactionFilterMeniga? = null,
        @JsonProperty("seriesSelectors") val seriesSelectors : List<TransactionSeriesSelectorMeniga>? = null,
        @JsonProperty("options") val options : TransactionSeriesOptionsMeniga? = TransactionSeriesOptionsMeniga())
