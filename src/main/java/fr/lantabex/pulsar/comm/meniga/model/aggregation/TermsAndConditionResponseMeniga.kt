/*
 * Describes one terms-and-conditions entry read from JSON, including its nested type and whether
 * acceptance is required.
 */
package fr.lantabex.pulsar.comm.meniga.model.aggregation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each parameter defaults to null, so JSON or Kotlin callers may omit any of them; dates and state
 * remain raw strings.
 */
data class TermsAndConditionResponseMeniga @JsonCreator constructor(
        @JsonProperty("creationDate") val creationDate: String? = null,

        @JsonProperty("content") val content: String? = null,

        @JsonProperty("culture") val culture: String? = null,

        @JsonProperty("termsAndConditionsType") val termsAndConditionsType: TermsAndConditionsTypeMeniga? = null,

        @JsonProperty("acceptanceRequired") val acceptanceRequired: Boolean? = null,

        @JsonProperty("termsAndConditionsState") val termsAndConditionsState: String? = null,

        @JsonProperty("modifiedAt") val modifiedAt: String? = null
)
