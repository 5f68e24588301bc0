/*
 * Carries a blocking setting under the JSON key "characteristics", alongside what
 * HalInteractionResource holds.
 */
package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * Without a "characteristics" key, Jackson leaves the field null.
 */
data class BlockingSettingInteractionBapi @JsonCreator constructor(
    @param:JsonProperty("characteristics")
    @get:JsonProperty("characteristics")
    val characteristics: BlockingSettingBapi? = null
) : HalInteractionResource()
