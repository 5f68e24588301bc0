package fr.lantabex.pulsar.comm.bapi.model.contract

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Model augmentedSynthesisViewId.
 */
data class AugmentedSynthesisViewIdBapi @JsonCreator constructor(
    @JsonProperty("entityCode") @get:JsonProperty("entityCode")
    val entityCode: String?,

    @JsonProperty("id") @get:JsonProperty("id")
    val id: String?,

    @JsonProperty("identifierType") @get:JsonProperty("identifierType")
    val identifierType: String?
)
