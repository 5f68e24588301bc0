/*
 * Pairs the acknowledgement characteristics with a response, and both are required: neither is
 * nullable, so a null for either makes construction fail.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgement

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * The JSON key characteristics is stored in the property named acknowledgementType.
 */
data class NotificationMessageAcknowledgementBapi @JsonCreator constructor(
    @JsonProperty("characteristics") val acknowledgementType: NotificationMessageAcknowledgementCharacteristicsBapi,
    @JsonProperty("response") val response: NotificationMessageResponseBapi
) : HalResource()
