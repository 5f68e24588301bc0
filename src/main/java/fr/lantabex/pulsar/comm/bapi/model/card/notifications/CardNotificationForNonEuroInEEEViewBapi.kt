/*
 * Read-side view of a card's notification setting, split into identification, which holds the card
 * id, and identity, which holds the descriptive characteristics.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.notifications

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The JSON keys here carry the long type prefix, unlike update-side keys such as characteristics.
 */
class CardNotificationForNonEuroInEEEViewBapi @JsonCreator constructor(
    @JsonProperty("cardNotificationForNonEuroInEEEViewIdentification")
    val cardNotificationForNonEuroInEEEViewIdentification: CardNotificationForNonEuroInEEEViewIdentificationBapi? = null,
    @JsonProperty("cardNotificationForNonEuroInEEEViewIdentity")
    val cardNotificationForNonEuroInEEEViewIdentity: CardNotificationForNonEuroInEEEViewIdentityBapi? = null
) : HalSingleResource()
