/*
 * Pairs one acknowledgement's characteristics with its own response, forming a single element of
 * the batch's acknowledgementItems list.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgementbatch

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgement.NotificationMessageResponseBapi

/**
 * Repeats the characteristics and response shape of the batch wrapper one level down, so each item
 * carries its own response object.
 */
data class NotificationMessageAcknowledgementBatchCharacteristicsTypeBapi @JsonCreator constructor(
    @get:JsonProperty("characteristics")
    @param:JsonProperty("characteristics")
    val characteristics: NotificationMessageAcknowledgementBatchCharacteristicsBapi,
    @get:JsonProperty("response")
    @param:JsonProperty("response")
    val response: NotificationMessageResponseBapi,
)
