/*
 * Groups who produced an event and what the event is. Characteristics carries it under "header".
 */
package fr.lantabex.pulsar.comm.bapi.model.event

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class Header @JsonCreator constructor(
    @JsonProperty("producer") val producer: Producer? = null,
    @JsonProperty("event") val event: Event? = null
)
