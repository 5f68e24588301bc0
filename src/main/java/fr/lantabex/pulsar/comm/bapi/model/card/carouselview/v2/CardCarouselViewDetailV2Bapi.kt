/*
 * Wraps one v2 carousel view under the JSON key cardCarouselView as a HalSingleResource. If that
 * key is missing, the view is null.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

class CardCarouselViewDetailV2Bapi @JsonCreator constructor(
    @JsonProperty("cardCarouselView") @get:JsonProperty("cardCarouselView") val cardCarouselView: CardCarouselViewBapi? = null
) : HalSingleResource()
