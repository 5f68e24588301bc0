/*
 * Blocking-card interaction whose characteristics field holds a BlockingCardBapi. Any members it
 * inherits come from HalInteractionResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

data class BlockingCardInteractionBapi @JsonCreator constructor(
        @JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: BlockingCardBapi? = null
) : HalInteractionResource()
