/*
 * Holds an update response body that Jackson reads from JSON, exposing one update batch taken from
 * the key notificationForNonEuroInEEEUpdateBatch.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.notifications

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Because the property defaults to null, Kotlin callers can build an empty instance.
 */
class UpdateCardNotificationForNonEuroInEEEResponseBapi @JsonCreator constructor(
        @JsonProperty("notificationForNonEuroInEEEUpdateBatch")
        val notificationForNonEuroInEEEUpdateBatch: CardNotificationForNonEuroInEEEUpdateBatchBapi? = null
) : HalSingleResource()
