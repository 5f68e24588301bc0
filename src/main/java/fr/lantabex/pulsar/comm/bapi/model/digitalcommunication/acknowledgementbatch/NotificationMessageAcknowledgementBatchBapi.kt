/*
 * Models a whole acknowledgement batch as JSON, with a "characteristics" object that holds the
 * item list and one overall "response", both read and written through Jackson.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgementbatch

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgement.NotificationMessageResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Because this is a data class, equals, hashCode and copy cover only these two properties and not
 * any state inherited from HalResource.
 */
data class NotificationMessageAcknowledgementBatchBapi @JsonCreator constructor(
    @get:JsonProperty("characteristics")
    @param:JsonProperty("characteristics")
    val characteristics: NotificationMessageAcknowledgementItemsBapi,
    @get:JsonProperty("response")
    @param:JsonProperty("response")
    val response: NotificationMessageResponseBapi,
) : HalResource()
