/*
 * Wraps the optional characteristics counts for the current user inside the check-new JSON
 * payload.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.checknew

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key is characteristics rather than the property name, so renaming the Kotlin property
 * leaves the wire format unchanged.
 */
data class NotificationMessageCurrentUserCheckNewBapi @JsonCreator constructor(
    @JsonProperty("characteristics")
    @get:JsonProperty("characteristics")
    val currentUserCharacteristicsBapi: NotificationMessageCurrentUserCharacteristicsBapi? = null
)
