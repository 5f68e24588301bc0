package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * E-commerce blocking indicator.
 *
 * @property eCommerceBlocking E-commerce blocking.
 */
data class ECommerceBlockingIndicatorBapi @JsonCreator constructor(
        @JsonProperty("eComBlocking") @get:JsonProperty("eComBlocking") val eCommerceBlocking: ECommerceBlockingBapi? = null
)
