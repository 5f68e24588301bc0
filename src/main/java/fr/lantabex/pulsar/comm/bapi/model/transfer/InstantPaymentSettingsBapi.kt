/*
 * Maps a JSON object holding a service id, two flags, a bundle id and a reason text to and from
 * Kotlin.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Both flags are Boolean?, so an absent key stays null rather than false and needs a null check
 * before use as a condition.
 */
data class InstantPaymentSettingsBapi @JsonCreator constructor(
    @JsonProperty("settingServiceId") @get:JsonProperty("settingServiceId") val settingServiceId: IdBapi? = null,
    @JsonProperty("isActive") @get:JsonProperty("isActive") val isActive: Boolean? = null,
    @JsonProperty("isAlterable") @get:JsonProperty("isAlterable") val isAlterable: Boolean? = null,
    @JsonProperty("bundleId") @get:JsonProperty("bundleId") val bundleId: String? = null,
    @JsonProperty("noAlterableReason") @get:JsonProperty("noAlterableReason") val noAlterableReason: String? = null
)
