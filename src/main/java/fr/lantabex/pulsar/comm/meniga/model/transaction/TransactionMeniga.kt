/*
 * Immutable transaction record that Jackson fills from JSON through the annotated constructor,
 * binding each key to the parameter of the same name. Comments, detected categories and parsed
 * data are read into their own nested types. As a data class it gets value equality and copy, and
 * it is typed as a MenigaResource.
 */
package fr.lantabex.pulsar.comm.meniga.model.transaction

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

/**
 * Every field is nullable with a null default, so a payload that lacks any key still maps. The
 * date, originalDate and dueDate values stay raw strings and are not parsed here.
 */
data class TransactionMeniga @JsonCreator constructor(
        @JsonProperty("id") val id: Int? = null,
        @JsonProperty("amount") val amount: Double? = null,
        @JsonProperty("accountId") val accountId: Int? = null,
        @JsonProperty("categoryId") val categoryId: Int? = null,
        @JsonProperty("date") val date: String? = null,
        @JsonProperty("originalDate") val originalDate: String? = null,
        @JsonProperty("text") val text: String? = null,
        @JsonProperty("comments") val comments: List<TransactionCommentMeniga>? = null,
        @JsonProperty("tags") val tags: List<String>? = null,
        @JsonProperty("detectedCategories") val detectedCategories: List<TransactionCategoryScoreMeniga>? = null,
        @JsonProperty("currency") val currency: String? = null,
        @JsonProperty("merchantId") val merchantId: Int? = null,
        @JsonProperty("parsedData") val parsedData: TransactionParsedDataMeniga? = null,
        @JsonProperty("dueDate") val dueDate: String? = null,
        @JsonProperty("isFlagged") val isFlagged: Boolean? = null,
        @JsonProperty("counterpartyAccountIdentifier") val counterpartyAccountIdentifier: String? = null
) : MenigaResource
