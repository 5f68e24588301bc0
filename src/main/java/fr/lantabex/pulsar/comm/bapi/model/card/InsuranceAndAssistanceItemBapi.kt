/*
 * Groups a list of code strings with a list of categories; each element of
 * InsuranceAndAssistanceBapi's items list has this shape.
 */
package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class InsuranceAndAssistanceItemBapi @JsonCreator constructor(
    @JsonProperty("codes") @get:JsonProperty("codes") val codes: List<String>? = null,
    @JsonProperty("categories") @get:JsonProperty("categories") val categories: List<InsuranceAndAssistanceCategoryBapi>? = null
)
