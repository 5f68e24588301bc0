/*
 * Describes a synthesis view filter's identity: a nested identification, label, order, view and
 * selection typologies, and its augmented synthesis views.
 */
package fr.lantabex.pulsar.comm.bapi.model.usersetting

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Kotlin callers that omit the nested objects get fresh instances, but label, order and
 * augmentedSynthesisViews default to null, so readers must null-check those.
 */
data class SynthesisViewFilterIdentityBapi @JsonCreator constructor(
    @JsonProperty("identification")
    val identification: SynthesisViewFilterIdentificationBapi? = SynthesisViewFilterIdentificationBapi(),
    @JsonProperty("label")
    val label: String? = null,
    @JsonProperty("order")
    val order: Int? = null,
    @JsonProperty("viewType")
    val viewType: ShortTypologyBapi? = ShortTypologyBapi(),
    @JsonProperty("selectionType")
    val selectionType: ShortTypologyBapi? = ShortTypologyBapi(),
    @JsonProperty("augmentedSynthesisViews")
    val augmentedSynthesisViews: List<SynthesisViewFilterItemBapi>? = null,
)
