/*
 * Holds one aggregated account as Jackson reads it from JSON.
 */
package fr.lantabex.pulsar.comm.meniga.model.aggregation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.meniga.model.KeyValueMeniga

/**
 * Every field is nullable, so a missing JSON key gives null rather than failing construction.
 * Callers must check accountTypeId and accountBalance for null before using them as numbers.
 */
data class AggregationAccountInfoMeniga @JsonCreator constructor(
    @JsonProperty("name")
    val name: String?,
    @JsonProperty("accountIdentifier")
    val accountIdentifier: String?,
    @JsonProperty("accountTypeId")
    val accountTypeId: Int?,
    @JsonProperty("accountExists")
    val accountExists: Boolean?,
    @JsonProperty("accountBalance")
    val accountBalance: Double?,
    @JsonProperty("accountParameters")
    val accountParameters: List<KeyValueMeniga>?
)
