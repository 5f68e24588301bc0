/*
 * Names an event's type and business type, both as nullable ShortTypologyBapi values read from the
 * eventType and businessEventType JSON keys.
 */
package fr.lantabex.pulsar.comm.bapi.model.event

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class Event @JsonCreator constructor(
    @JsonProperty("eventType") val eventType: ShortTypologyBapi? = null,
    @JsonProperty("businessEventType") val businessEventType: ShortTypologyBapi? = null
)
