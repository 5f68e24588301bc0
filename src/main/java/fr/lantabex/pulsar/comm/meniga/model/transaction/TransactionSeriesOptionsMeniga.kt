/*
 * Carries the flags that shape a series request; the JSON key overTime binds to periodTo, and when
 * the object is built in code with no arguments every flag is false.
 */
package fr.lantabex.pulsar.comm.meniga.model.transaction

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class TransactionSeriesOptionsMeniga @JsonCreator constructor (
        @JsonProperty("overTime") val periodTo : Boolean? = false,
        @JsonProperty("includeTransactionIds") val includeTransactionIds : Boolean = false,
        @JsonProperty("IncludeTransactions") val includeTransactions: Boolean = false)
