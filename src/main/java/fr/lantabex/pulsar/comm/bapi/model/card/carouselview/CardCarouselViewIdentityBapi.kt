/*
 * Models a card's identity as shown in the carousel view, as an object that Jackson builds from
 * JSON and writes back to JSON. Each constructor parameter is read from a JSON key with the same
 * name, and its getter writes the value back under that key. The class extends HalSingleResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.carouselview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.card.CardHolderBapi
import fr.lantabex.pulsar.comm.bapi.model.card.CardIndicatorsBapi
import fr.lantabex.pulsar.comm.bapi.model.card.CardStatusBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Every field defaults to null, so a payload that leaves out a key yields null instead of failing.
 * The holder and indicators types come from the card package, not the v2 ones.
 */
class CardCarouselViewIdentityBapi @JsonCreator constructor(
    @JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: CardCarouselCharacteristicsBapi? = null,
    @JsonProperty("cardHolder") @get:JsonProperty("cardHolder") val cardHolder: CardHolderBapi? = null,
    @JsonProperty("indicators") @get:JsonProperty("indicators") val indicators: CardIndicatorsBapi? = null,
    @JsonProperty("cardStatus") @get:JsonProperty("cardStatus") val cardStatus: CardStatusBapi? = null,
    @JsonProperty("userFunctions") @get:JsonProperty("userFunctions") val userFunctions: List<UserFunctionBapi>? = null
) : HalSingleResource()
