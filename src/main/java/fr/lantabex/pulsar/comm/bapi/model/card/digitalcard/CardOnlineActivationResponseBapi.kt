/*
 * Response envelope for online card activation: a HalSingleResource whose cardOnlineActivation
 * field holds the activation payload, or null when the key is absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.digitalcard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class CardOnlineActivationResponseBapi @JsonCreator constructor(
    @JsonProperty("cardOnlineActivation") val cardOnlineActivation: CardOnlineActivationBapi? = null
) : HalSingleResource()
