/*
 * Wraps a recommendation indicator under the JSON key characteristics and inherits HAL
 * single-resource handling from HalSingleResource; the field defaults to null.
 */
package fr.lantabex.pulsar.comm.bapi.model.signaturefolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class CheckAvailabilitySmallMonitorBapi @JsonCreator constructor(
    @get:JsonProperty("characteristics")
    @param:JsonProperty("characteristics")
    val characteristics: RecommendationIndicatorBapi? = null

): HalSingleResource()
