/*
 * Identity part of the view, holding only the card characteristics object nested under the key
 * characteristics.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.notifications

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Null when that key is absent.
 */
class CardNotificationForNonEuroInEEEViewIdentityBapi @JsonCreator constructor(
    @JsonProperty("characteristics")
    val characteristics: CardNotificationForNonEuroInEEEViewCharacteristicsBapi? = null
) : HalSingleResource()
