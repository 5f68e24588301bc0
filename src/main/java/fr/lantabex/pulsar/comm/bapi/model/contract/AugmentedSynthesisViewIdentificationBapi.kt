package fr.lantabex.pulsar.comm.bapi.model.contract

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Model augmentedSynthesisViewIdentification.
 */
data class AugmentedSynthesisViewIdentificationBapi @JsonCreator constructor(
    @JsonProperty("augmentedSynthesisViewId") @get:JsonProperty("augmentedSynthesisViewId")
    val augmentedSynthesisViewId: AugmentedSynthesisViewIdBapi?,
    @JsonProperty("contractId") @get:JsonProperty("contractId")
    val contractId: IdBapi?,
    @JsonProperty("contractPfmId") @get:JsonProperty("contractPfmId")
    val contractPfmId: Int?
)
