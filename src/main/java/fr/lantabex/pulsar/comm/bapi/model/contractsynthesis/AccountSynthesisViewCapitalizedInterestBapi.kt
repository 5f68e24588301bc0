/*
 * Wraps a single nullable flag for total capitalized interest, bound to the same JSON key in both
 * directions.
 */
package fr.lantabex.pulsar.comm.bapi.model.contractsynthesis

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class AccountSynthesisViewCapitalizedInterestBapi @JsonCreator constructor(
    @JsonProperty("totalCapitalizedInterestIndicator")
    @get:JsonProperty("totalCapitalizedInterestIndicator")
    val totalCapitalizedInterestIndicator: Boolean?
)
