/*
 * Describes a mandate opposition as JSON: its type and its creation, starting and ending dates,
 * each null when absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate.coremandate

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * All three dates are plain strings; nothing here parses them or checks that they fall in order.
 */
class MandateOppositionCharacteristic @JsonCreator constructor(
    @JsonProperty("creationDate") @get:JsonProperty("creationDate") val creationDate: String? = null,
    @JsonProperty("endingDate") @get:JsonProperty("endingDate") val endingDate: String? = null,
    @JsonProperty("mandateOppositionType") @get:JsonProperty("mandateOppositionType") val mandateOppositionType: ShortTypologyBapi? = null,
    @JsonProperty("startingDate") @get:JsonProperty("startingDate") val startingDate: String? = null,
)
