package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.eligibilityproduct

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A non-eligible value of an eligibility response.
 * Backend DTO, Wapi version (for Data source)
 */
data class EligibilityValeurNonEligible @JsonCreator constructor(@param:JsonProperty("valeurNonEligible") @get:JsonProperty("valeurNonEligible") val valeurNonEligible: String? = null)
