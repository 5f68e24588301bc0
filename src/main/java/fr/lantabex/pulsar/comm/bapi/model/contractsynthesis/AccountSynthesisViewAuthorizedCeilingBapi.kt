/*
 * Holds an authorized ceiling amount and indicator, read from and written to JSON under identical
 * key names.
 */
package fr.lantabex.pulsar.comm.bapi.model.contractsynthesis

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi

/**
 * Both fields are nullable, so an absent key yields null.
 */
data class AccountSynthesisViewAuthorizedCeilingBapi @JsonCreator constructor(
    @JsonProperty("authorizedCeilingAmount")
    @get:JsonProperty("authorizedCeilingAmount")
    val authorizedCeilingAmount: AmountBapi?,
    @JsonProperty("authorizedCeilingIndicator")
    @get:JsonProperty("authorizedCeilingIndicator")
    val authorizedCeilingIndicator: Boolean?
)
