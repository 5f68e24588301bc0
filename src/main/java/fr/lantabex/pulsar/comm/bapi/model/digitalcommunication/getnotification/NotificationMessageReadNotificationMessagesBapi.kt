/*
 * Pairs an identification object with an identity object to make one notification message entry in
 * JSON.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.getnotification

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both parts default to null, so an entry that lacks either key gets null for that property.
 */
data class NotificationMessageReadNotificationMessagesBapi @JsonCreator constructor(
    @JsonProperty("notificationMessageIdentification") @get:JsonProperty("notificationMessageIdentification") val notificationMessageIdentificationBapi: NotificationMessageIdentificationBapi? = null,
    @JsonProperty("notificationMessageIdentity") @get:JsonProperty("notificationMessageIdentity") val notificationMessageIdentityBapi: NotificationMessageIdentityBapi? = null
)
