/*
 * Holds the check-new notification result as a JSON-mapped HAL resource, pairing the current
 * user's check-new data with an interaction response, either of which may be absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.checknew

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Each key is named on both the constructor parameter (reading) and the getter (writing), so JSON
 * keys match in both directions; data-class equality and hashCode cover only these two properties,
 * not state inherited from HalResource.
 */
data class NotificationMessageCheckNotificationBapi @JsonCreator constructor(
    @JsonProperty("currentUserCheckNew")
    @get:JsonProperty("currentUserCheckNew")
    val currentUserCheckNew: NotificationMessageCurrentUserCheckNewBapi? = null,
    @JsonProperty("response")
    @get:JsonProperty("response")
    val response: InteractionResponseBapi? = null
) : HalResource()
