/*
 * Immutable transaction filter that Jackson maps to and from JSON, binding each key to the
 * constructor parameter of the same name.
 */
package fr.lantabex.pulsar.comm.meniga.model.transaction

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All fields default to null, so any subset may be set, and period bounds stay unparsed strings.
 */
data class TransactionFilterMeniga @JsonCreator constructor(
        @JsonProperty("periodFrom") val periodFrom: String? = null,
        @JsonProperty("periodTo") val periodTo: String? = null,
        @JsonProperty("categoryIds") val categoryIds: List<Int>? = null,
        @JsonProperty("categoryTypes") val categoryTypes: List<String>? = null,
        @JsonProperty("amountFrom") val amountFrom: Double? = null,
        @JsonProperty("amountTo") val amountTo: Double? = null
)
