/*
 * Holds the eligibility characteristics of a temporary profile interaction, which Jackson reads
 * from JSON through the annotated constructor.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.thresholds

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * When the JSON has no "characteristics" key, the field is left null.
 */
data class TemporaryProfileEligibilityInteractionBapi @JsonCreator constructor (
    @JsonProperty("characteristics") val characteristics : TemporaryProfileEligibilityBapi? = null,
) : HalInteractionResource()
