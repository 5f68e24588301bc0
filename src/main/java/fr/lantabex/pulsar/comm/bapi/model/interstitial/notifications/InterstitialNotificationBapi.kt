/*
 * Notification body holding one optional interstitial, as a HalResource subtype.
 */
package fr.lantabex.pulsar.comm.bapi.model.interstitial.notifications

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Generated equals, hashCode and copy use only interstitial, not any state inherited from
 * HalResource.
 */
data class InterstitialNotificationBapi @JsonCreator constructor(
        @JsonProperty("interstitial")
        val interstitial: InterstitialBapi? = null
) : HalResource()
