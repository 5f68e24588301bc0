/*
 * Identification part of the view, carrying only the card id.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.notifications

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Uses the same cardId JSON key as the update characteristics.
 */
class CardNotificationForNonEuroInEEEViewIdentificationBapi @JsonCreator constructor(
    @JsonProperty("cardId")
    val cardId: String? = null
) : HalSingleResource()
