/*
 * A code and label pair naming an acknowledgement type; both are nullable and default to null.
 */
package fr.lantabex.pulsar.comm.bapi.model.interstitial.acknowledgement

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class AcknowledgementTypeBapi @JsonCreator constructor(
    @param:JsonProperty("code") @get:JsonProperty("code") val code: String? = null,
    @param:JsonProperty("label") @get:JsonProperty("label") val label: String? = null)
