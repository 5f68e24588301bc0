/*
 * Models one titled category of insurance and assistance entries, with its legal notice text and
 * nested item list, read from and written to JSON.
 */
package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class InsuranceAndAssistanceCategoryBapi @JsonCreator constructor(
    @JsonProperty("title") @get:JsonProperty("title") val title: String? = null,
    @JsonProperty("legalNotice") @get:JsonProperty("legalNotice") val legalNotice: String? = null,
    @JsonProperty("items") @get:JsonProperty("items") val items: List<InsuranceAndAssistanceCategoryItemBapi>? = null
)
