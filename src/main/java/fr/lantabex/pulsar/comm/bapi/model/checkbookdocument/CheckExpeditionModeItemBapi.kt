package fr.lantabex.pulsar.comm.bapi.model.checkbookdocument

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Check document expedition mode
 */
data class CheckExpeditionModeItemBapi @JsonCreator constructor(
    @JsonProperty("expeditionModeType")
    val expeditionModeType: ShortTypologyBapi? = null,

    @JsonProperty("expeditionModeLabel")
    val expeditionModeLabel: String? = null,

    @JsonProperty("expeditionDelay")
    val expeditionDelay: Int? = null
)
