/*
 * Binds the JSON key currentUserAcknowledgementAll to a nullable nested acknowledgement object
 * inside a HalResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgement

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * The Kotlin property name differs from the JSON key, so code must read
 * notificationMessageCurrentUserAcknowledgementAllBapi.
 */
data class NotificationMessageAcknowledgementAllBapi @JsonCreator constructor(
    @JsonProperty("currentUserAcknowledgementAll")
    val notificationMessageCurrentUserAcknowledgementAllBapi: NotificationMessageCurrentUserAcknowledgementAllBapi? = null
): HalResource()
