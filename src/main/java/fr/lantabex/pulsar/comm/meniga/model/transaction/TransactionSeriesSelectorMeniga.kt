/*
 * Picks out one series through its own transaction filter, which is null when none is given.
 */
package fr.lantabex.pulsar.comm.meniga.model.transaction

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class TransactionSeriesSelectorMeniga @JsonCreator constructor (
        @JsonProperty("filter") val filter : TransactionFilterMeniga? = null)
