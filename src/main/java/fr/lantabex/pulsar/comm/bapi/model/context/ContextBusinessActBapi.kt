package fr.lantabex.pulsar.comm.bapi.model.context

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Business Act
 */
data class ContextBusinessActBapi @JsonCreator constructor(
    @JsonProperty("businessActId") @get:JsonProperty("businessActId")
    val businessActId: IdBapi? = null,
    @JsonProperty("businessActType") @get:JsonProperty("businessActType")
    val businessActType: ShortTypologyBapi? = null
)
