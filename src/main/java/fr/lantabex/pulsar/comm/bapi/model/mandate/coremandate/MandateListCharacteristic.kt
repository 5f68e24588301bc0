/*
 * Describes a mandate list entry as JSON: its list type plus starting and ending dates, all
 * optional.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate.coremandate

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Dates stay raw strings, so no format or start-before-end order is checked here.
 */
class MandateListCharacteristic @JsonCreator constructor(
    @JsonProperty("endingDate") @get:JsonProperty("endingDate") val endingDate: String? = null,
    @JsonProperty("listType") @get:JsonProperty("listType") val listType: ShortTypologyBapi? = null,
    @JsonProperty("startingDate") @get:JsonProperty("startingDate") val startingDate: String? = null,
)
