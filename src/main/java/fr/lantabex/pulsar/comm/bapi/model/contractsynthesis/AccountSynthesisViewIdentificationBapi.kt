/*
 * Wraps the nullable identifier of an account synthesis view, serialized under the key
 * accountSynthesisViewId.
 */
package fr.lantabex.pulsar.comm.bapi.model.contractsynthesis

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Two instances are equal whenever their IdBapi values are equal.
 */
data class AccountSynthesisViewIdentificationBapi @JsonCreator constructor(
    @JsonProperty("accountSynthesisViewId")
    @get:JsonProperty("accountSynthesisViewId")
    val accountSynthesisViewId: IdBapi?
)
