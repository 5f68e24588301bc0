package fr.lantabex.pulsar.comm.bapi.model.contract

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Model augmentedSynthesisView.
 */
data class AugmentedSynthesisViewBapi @JsonCreator constructor(
    @JsonProperty("identification") @get:JsonProperty("identification")
    val identification: AugmentedSynthesisViewIdentificationBapi?,
    @JsonProperty("identity") @get:JsonProperty("identity")
    val identity: AugmentedSynthesisViewIdentityBapi?
)
