/*
 * One update's characteristics: the card id and the notification indicator value.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.notifications

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The indicator is a nullable Boolean, so absent, true and false are three distinct states.
 */
class CardNotificationForNonEuroInEEEUpdateCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("cardId")
    val cardId: String? = null,
    @JsonProperty("notificationForNonEuroInEEEIndicator")
    val notificationForNonEuroInEEEIndicator: Boolean? = null
) : HalSingleResource()
