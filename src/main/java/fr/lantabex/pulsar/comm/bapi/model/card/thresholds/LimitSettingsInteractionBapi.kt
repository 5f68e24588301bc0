/*
 * Wraps LimitSettingsBapi under the key limitSettings, in a type extending HalSingleResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.thresholds

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * As a data class, its equals, hashCode and toString use only limitSettings and ignore any
 * inherited state.
 */
data class LimitSettingsInteractionBapi @JsonCreator constructor(
    @param:JsonProperty("limitSettings") @get:JsonProperty("limitSettings") val limitSettings: LimitSettingsBapi? = null
) : HalSingleResource()
