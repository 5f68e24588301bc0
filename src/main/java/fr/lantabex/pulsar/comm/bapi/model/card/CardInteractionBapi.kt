/*
 * Carries a card status interaction under the JSON key "characteristics", alongside what
 * HalInteractionResource holds.
 */
package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * A missing "characteristics" key leaves the nested status null.
 */
data class CardInteractionBapi @JsonCreator constructor(
    /**
     * Réglage(s)
     */
    @param:JsonProperty("characteristics")
    @get:JsonProperty("characteristics")
    val characteristics: CardStatusInteractionBapi? = null
) : HalInteractionResource()
