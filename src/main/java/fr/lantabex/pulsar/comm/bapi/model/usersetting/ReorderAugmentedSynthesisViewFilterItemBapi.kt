/*
 * JSON entry pairing an augmented synthesis view filter id with a requested order.
 */
package fr.lantabex.pulsar.comm.bapi.model.usersetting

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Kotlin callers that omit the id get a fresh IdBapi, while order stays null.
 */
data class ReorderAugmentedSynthesisViewFilterItemBapi @JsonCreator constructor(
    @JsonProperty("augmentedSynthesisViewFilterId")
    val augmentedSynthesisViewFilterId: IdBapi? = IdBapi(),
    @JsonProperty("order")
    val order: Int? = null,
)
