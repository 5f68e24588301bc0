/*
 * Holds an interstitial's label, code, priority number and acknowledgement flag, each bound to its
 * JSON key.
 */
package fr.lantabex.pulsar.comm.bapi.model.interstitial.notifications

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Boolean? and Int? keep null apart from false and 0, so a missing flag or priority is never
 * confused with a real value.
 */
data class InterstitialSettingsBapi @JsonCreator constructor(
    @JsonProperty("interstitialLabel")
    val interstitialLabel: String? = null,
    @JsonProperty("requiredAcknowledgementIndicator")
    val requiredAcknowledgementIndicator: Boolean? = null,
    @JsonProperty("interstitialCode")
    val interstitialCode: String? = null,
    @JsonProperty("interstitialPriority")
    val interstitialPriority: Int? = null
)
