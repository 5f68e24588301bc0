/*
 * Holds the batch update items, each a full update resource carrying its own characteristics and
 * response.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.notifications

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The list is null, not empty, when the key is absent.
 */
class CardNotificationForNonEuroInEEEUpdateBatchCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("notificationForNonEuroInEEEUpdateItems")
    val notificationForNonEuroInEEEUpdateItems: List<CardNotificationForNonEuroInEEEUpdateBapi>? = null
) : HalSingleResource()
