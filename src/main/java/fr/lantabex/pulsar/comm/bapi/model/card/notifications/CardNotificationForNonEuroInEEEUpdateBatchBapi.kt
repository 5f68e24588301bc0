/*
 * Top-level batch resource: characteristics hold the list of per-card update items, and response
 * carries the batch id, code and label.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.notifications

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Both parts are nullable and default to null.
 */
class CardNotificationForNonEuroInEEEUpdateBatchBapi @JsonCreator constructor(
    @JsonProperty("characteristics")
    val characteristics: CardNotificationForNonEuroInEEEUpdateBatchCharacteristicsBapi? = null,
    @JsonProperty("response")
    val response: CardNotificationForNonEuroInEEEUpdateBatchResponseBapi? = null
) : HalSingleResource()
