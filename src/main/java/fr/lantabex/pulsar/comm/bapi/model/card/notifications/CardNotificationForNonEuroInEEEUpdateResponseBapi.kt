/*
 * Per-item outcome of an update: an interaction id with a code and label.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.notifications

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * All three strings default to null when missing from the JSON.
 */
class CardNotificationForNonEuroInEEEUpdateResponseBapi @JsonCreator constructor(
    @JsonProperty("interactionId")
    val interactionId: String? = null,
    @JsonProperty("code")
    val code: String? = null,
    @JsonProperty("label")
    val label: String? = null
) : HalSingleResource()
