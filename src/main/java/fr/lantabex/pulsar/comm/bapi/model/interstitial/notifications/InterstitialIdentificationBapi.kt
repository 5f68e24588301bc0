/*
 * Wraps the interstitial's identifier under the JSON key interstitialId.
 */
package fr.lantabex.pulsar.comm.bapi.model.interstitial.notifications

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi

/**
 * The single property defaults to null, so a no-argument instance carries no identifier.
 */
data class InterstitialIdentificationBapi @JsonCreator constructor(
        @JsonProperty("interstitialId")
        val interstitialId: IdentifierBapi? = null
)
