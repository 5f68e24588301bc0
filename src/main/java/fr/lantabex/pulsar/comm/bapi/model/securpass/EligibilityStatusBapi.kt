/*
 * Jackson-bound record of one eligibility verdict: its type, a yes/no indicator and the reason
 * entries behind it.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A Kotlin caller that leaves out the indicator or reasonTypes gets false and an empty list,
 * though null may still be passed explicitly.
 */
data class EligibilityStatusBapi @JsonCreator constructor(
        @JsonProperty("eligibilityType") @get:JsonProperty("eligibilityType") val eligibilityType: EligibilityTypeBapi? = null,
        @JsonProperty("eligibilityIndicator") @get:JsonProperty("eligibilityIndicator") val eligibilityIndicator: Boolean? = false,
        @JsonProperty("reasonTypes") @get:JsonProperty("reasonTypes") val reasonTypes: List<ReasonTypeBapi>? = emptyList()
)
