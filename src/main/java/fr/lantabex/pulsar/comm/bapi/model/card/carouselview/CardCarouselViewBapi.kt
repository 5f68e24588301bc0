/*
 * Pairs a card identification with a carousel view identity as one Jackson-mapped resource.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.carouselview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.card.CardIdentificationBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * As a plain class, it gets no generated equals, hashCode or copy, and either property stays null
 * when its key is absent.
 */
class CardCarouselViewBapi @JsonCreator constructor(
    @param:JsonProperty("cardIdentification")
    @get:JsonProperty("cardIdentification")
    val cardIdentification: CardIdentificationBapi? = null,

    @param:JsonProperty("cardCarouselViewIdentity")
    @get:JsonProperty("cardCarouselViewIdentity")
    val cardCarouselViewIdentity: CardCarouselViewIdentityBapi? = null

) : HalSingleResource()
