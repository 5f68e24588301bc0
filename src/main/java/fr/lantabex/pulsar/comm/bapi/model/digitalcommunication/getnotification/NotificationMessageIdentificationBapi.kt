/*
 * Maps the JSON object that identifies one notification message by its notificationMessageId.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.getnotification

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi

/**
 * The identifier is nullable and defaults to null, so callers must handle an object that carries
 * no notificationMessageId.
 */
data class NotificationMessageIdentificationBapi @JsonCreator constructor(
    @JsonProperty("notificationMessageId")
    @get:JsonProperty("notificationMessageId")
    val notificationMessageId: IdentifierBapi? = null
)
