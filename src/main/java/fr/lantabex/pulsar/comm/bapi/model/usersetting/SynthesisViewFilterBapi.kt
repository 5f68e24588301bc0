/*
 * Binds a synthesis view filter as its identification plus its identity details; Kotlin callers
 * must pass both, though either may be null.
 */
package fr.lantabex.pulsar.comm.bapi.model.usersetting

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SynthesisViewFilterBapi @JsonCreator constructor(
    @JsonProperty("identification")
    val identification: SynthesisViewFilterIdentificationBapi?,
    @JsonProperty("identity")
    val identity: SynthesisViewFilterIdentityBapi?,
)
