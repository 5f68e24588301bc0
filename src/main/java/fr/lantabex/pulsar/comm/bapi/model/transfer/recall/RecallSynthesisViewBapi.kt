/*
 * Pairs the identification and identity parts of one recall synthesis view for Jackson.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.recall

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the detail classes, it extends no HAL base class.
 */
data class RecallSynthesisViewBapi @JsonCreator constructor(
        @JsonProperty("identification") @get:JsonProperty("identification") val identification: RecallSynthesisViewIdentificationBapi? = null,
        @JsonProperty("identity") @get:JsonProperty("identity") val identity: RecallSynthesisViewDetailBapi? = null
)
