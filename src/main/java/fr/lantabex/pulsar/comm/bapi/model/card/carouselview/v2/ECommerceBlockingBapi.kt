/*
 * Jackson-mapped resource holding a single optional Boolean under the key eComBlockingIndicator,
 * extending HalSingleResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * A missing key leaves the value null rather than false.
 */
data class ECommerceBlockingBapi @JsonCreator constructor(
        @JsonProperty("eComBlockingIndicator") @get:JsonProperty("eComBlockingIndicator") val eComBlockingIndicator: Boolean? = null
) : HalSingleResource()
