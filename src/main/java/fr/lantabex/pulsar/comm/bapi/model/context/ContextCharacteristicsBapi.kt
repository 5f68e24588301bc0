package fr.lantabex.pulsar.comm.bapi.model.context

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Context characteristics
 */
data class ContextCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("relationChannelType") @get:JsonProperty("relationChannelType")
    val relationChannelType: ShortTypologyBapi? = null,
    @JsonProperty("relationMediaType") @get:JsonProperty("relationMediaType")
    val relationMediaType: ShortTypologyBapi? = null,
    @JsonProperty("relationInitiatorType") @get:JsonProperty("relationInitiatorType")
    val relationInitiatorType: ShortTypologyBapi? = null,
    @JsonProperty("publishingControlMode") @get:JsonProperty("publishingControlMode")
    val publishingControlMode: ShortTypologyBapi? = null,
    @JsonProperty("businessObjectItems") @get:JsonProperty("businessObjectItems")
    val businessObjectItems: List<ContextBusinessObjectItemBapi>? = null
)
