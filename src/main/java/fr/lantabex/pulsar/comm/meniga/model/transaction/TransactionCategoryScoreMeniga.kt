/*
 * Pairs a category id with a score, both nullable, so a JSON object lacking either key still
 * binds.
 */
package fr.lantabex.pulsar.comm.meniga.model.transaction

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class TransactionCategoryScoreMeniga @JsonCreator constructor(
    @JsonProperty("categoryId") val categoryId: Int?,
    @JsonProperty("score") val score: Double?
)
