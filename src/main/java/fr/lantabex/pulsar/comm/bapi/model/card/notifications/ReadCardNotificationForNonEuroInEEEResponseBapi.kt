/*
 * Holds a response body that Jackson reads from JSON, exposing the notification views under the
 * key items, or null when that key is absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.notifications

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

class ReadCardNotificationForNonEuroInEEEResponseBapi @JsonCreator constructor(
        @JsonProperty("items")
        val items: Array<CardNotificationForNonEuroInEEEViewBapi>? = null
) : HalSingleResource()
