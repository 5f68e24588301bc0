/*
 * Wraps one IneligibilityReasonTypeBapi under the key ineligibilityReasonType;
 * EligibilityStatusBapi holds a list of these as its reasonTypes.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ReasonTypeBapi @JsonCreator constructor(
        @JsonProperty("ineligibilityReasonType") @get:JsonProperty("ineligibilityReasonType") val ineligibilityReasonType: IneligibilityReasonTypeBapi? = null
)
