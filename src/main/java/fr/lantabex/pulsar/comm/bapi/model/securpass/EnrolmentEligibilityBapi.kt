/*
 * Wraps a list of EligibilityStatusBapi entries under the key eligibilityStatus, defaulting to an
 * empty list when left out.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class EnrolmentEligibilityBapi @JsonCreator constructor(
        @JsonProperty("eligibilityStatus") @get:JsonProperty("eligibilityStatus") val eligibilityStatus: List<EligibilityStatusBapi>? = emptyList()
)
