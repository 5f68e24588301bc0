/*
 * Groups limit settings: a list of LimitBapi entries, the current LimitProfileBapi and the active
 * profile type as a ShortTypologyBapi.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.thresholds

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Each part is optional and defaults to null, so a partial JSON object still deserializes.
 */
data class LimitSettingsBapi @JsonCreator constructor(
    @param:JsonProperty("limits") @get:JsonProperty("limits") val limits: List<LimitBapi>? = null,
    @param:JsonProperty("limitProfile") @get:JsonProperty("limitProfile") val limitProfile: LimitProfileBapi? = null,
    @param:JsonProperty("activeProfileType") @get:JsonProperty("activeProfileType") val activeProfileType: ShortTypologyBapi? = null
)
