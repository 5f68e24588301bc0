/*
 * Describes where an event came from: the output channel type and the producing entity, each
 * nullable and read from the matching JSON key.
 */
package fr.lantabex.pulsar.comm.bapi.model.event

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class Producer @JsonCreator constructor(
    @JsonProperty("outputChanelType") val outputChanelType: ShortTypologyBapi? = null,
    @JsonProperty("producingEntity") val producingEntity: ProducingEntity? = null
)
