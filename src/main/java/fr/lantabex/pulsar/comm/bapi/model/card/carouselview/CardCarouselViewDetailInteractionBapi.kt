/*
 * Wraps one card carousel detail view under the JSON key "cardCarouselView" as a single resource.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.carouselview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The wrapped view is null when the key is absent from the input.
 */
class CardCarouselViewDetailInteractionBapi @JsonCreator constructor(
    @param:JsonProperty("cardCarouselView")
    @get:JsonProperty("cardCarouselView")
    val cardCarouselView: CardCarouselViewDetailBapi? = null
) : HalSingleResource()
