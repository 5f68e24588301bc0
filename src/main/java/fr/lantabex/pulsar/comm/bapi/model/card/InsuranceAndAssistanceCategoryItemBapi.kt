/*
 * Maps five JSON keys one-to-one onto nullable properties of a single category entry; a missing
 * key leaves its property null.
 */
package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * enabled is a nullable Boolean, so callers must treat null apart from false.
 */
data class InsuranceAndAssistanceCategoryItemBapi @JsonCreator constructor(
    @JsonProperty("title") @get:JsonProperty("title") val title: String? = null,
    @JsonProperty("subTitle") @get:JsonProperty("subTitle") val subTitle: String? = null,
    @JsonProperty("details") @get:JsonProperty("details") val details: String? = null,
    @JsonProperty("formattedDetails") @get:JsonProperty("formattedDetails") val formattedDetails: String? = null,
    @JsonProperty("enabled") @get:JsonProperty("enabled") val enabled: Boolean? = null
)
