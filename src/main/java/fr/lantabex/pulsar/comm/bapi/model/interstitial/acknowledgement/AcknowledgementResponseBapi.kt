/*
 * Outermost acknowledgement payload, which wraps one AcknowledgementBapi under the JSON key
 * acknowledgement.
 */
package fr.lantabex.pulsar.comm.bapi.model.interstitial.acknowledgement

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Extends HalResource, not the HalSingleResource that the identity-check wrappers use.
 */
data class AcknowledgementResponseBapi @JsonCreator constructor(
    @param:JsonProperty("acknowledgement") @get:JsonProperty("acknowledgement") val acknowledgement: AcknowledgementBapi? = null) : HalResource()
