/*
 * Pairs required acknowledge-all characteristics with an optional InteractionResponseBapi
 * response; NotificationMessageAcknowledgementAllBapi nests it under
 * currentUserAcknowledgementAll.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgement

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi

/**
 * As in NotificationMessageAcknowledgementBapi, the JSON key characteristics maps to
 * acknowledgementType.
 */
data class NotificationMessageCurrentUserAcknowledgementAllBapi @JsonCreator constructor(
    @JsonProperty("characteristics") val acknowledgementType: NotificationMessageAcknowledgementAllCharacteristicsBapi,
    @JsonProperty("response") val response: InteractionResponseBapi? = null
)
