/*
 * Wraps the augmented synthesis view filter id; Kotlin callers that omit it get a fresh IdBapi.
 */
package fr.lantabex.pulsar.comm.bapi.model.usersetting

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class SynthesisViewFilterIdentificationBapi @JsonCreator constructor(
    @JsonProperty("augmentedSynthesisViewFilterId")
    val augmentedSynthesisViewFilterId: IdBapi? = IdBapi(),
)
