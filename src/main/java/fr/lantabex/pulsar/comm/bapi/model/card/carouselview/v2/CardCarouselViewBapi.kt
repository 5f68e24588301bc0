/*
 * Builds the v2 card carousel view out of nested optional parts, each bound by Jackson to a JSON
 * object under a key of the same name. The same key is used when the object is written back. The
 * class extends HalSingleResource, and CardCarouselViewDetailV2Bapi carries it as its payload.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.card.CardStatusBapi
import fr.lantabex.pulsar.comm.bapi.model.card.carouselview.CardCarouselCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Holder, user, indicators, identification and restitution types resolve to this v2 package.
 * Status and characteristics are the shared types that CardCarouselViewIdentityBapi also uses. Any
 * key that is absent leaves its field null.
 */
class CardCarouselViewBapi @JsonCreator constructor(
    @JsonProperty("identification") @get:JsonProperty("identification") val identification: IdentificationBapi? = null,
    @JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: CardCarouselCharacteristicsBapi? = null,
    @JsonProperty("cardHolder") @get:JsonProperty("cardHolder") val cardHolder: CardHolderBapi? = null,
    @JsonProperty("cardUser") @get:JsonProperty("cardUser") val cardUser: CardUserBapi? = null,
    @JsonProperty("cardStatus") @get:JsonProperty("cardStatus") val cardStatus: CardStatusBapi? = null,
    @JsonProperty("indicators") @get:JsonProperty("indicators") val indicators: CardIndicatorsBapi? = null,
    @JsonProperty("restitutionModalities") @get:JsonProperty("restitutionModalities") val restitutionModalities: RestitutionModalitesBapi? = null
) : HalSingleResource()
