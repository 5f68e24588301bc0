/*
 * Holds the filter entries to reorder; Kotlin callers that omit the list get an empty list rather
 * than null.
 */
package fr.lantabex.pulsar.comm.bapi.model.usersetting

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ReorderCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("augmentedSynthesisViewFilters")
    val augmentedSynthesisViewFilters: List<ReorderAugmentedSynthesisViewFilterItemBapi>? = emptyList(),
)
