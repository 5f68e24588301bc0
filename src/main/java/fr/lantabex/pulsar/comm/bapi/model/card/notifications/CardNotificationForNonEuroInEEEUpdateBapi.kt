/*
 * Pairs one notification update's characteristics with its response; the batch characteristics
 * carry a list of these as their items.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.notifications

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Either part stays null when its JSON key is absent.
 */
class CardNotificationForNonEuroInEEEUpdateBapi @JsonCreator constructor(
    @JsonProperty("characteristics")
    val characteristics: CardNotificationForNonEuroInEEEUpdateCharacteristicsBapi? = null,
    @JsonProperty("response")
    val response: CardNotificationForNonEuroInEEEUpdateResponseBapi? = null
) : HalSingleResource()
