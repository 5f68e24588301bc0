/*
 * Gathers one card's carousel detail view: its identification, characteristics, holder,
 * indicators, status and a list of user functions. Jackson builds it through the annotated
 * constructor, and CardCarouselViewDetailInteractionBapi nests it under "cardCarouselView".
 */
package fr.lantabex.pulsar.comm.bapi.model.card.carouselview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.card.CardHolderBapi
import fr.lantabex.pulsar.comm.bapi.model.card.CardIdentificationBapi
import fr.lantabex.pulsar.comm.bapi.model.card.CardIndicatorsBapi
import fr.lantabex.pulsar.comm.bapi.model.card.CardStatusBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The Kotlin names cardCharacteristics and cardIndicators map to the keys "characteristics" and
 * "indicators". userFunctions stays null rather than empty when its key is missing, so a missing
 * list and an empty list can still be told apart.
 */
class CardCarouselViewDetailBapi @JsonCreator constructor(
    @param:JsonProperty("cardIdentification")
    @get:JsonProperty("cardIdentification")
    val cardIdentification: CardIdentificationBapi? = null,

    @param:JsonProperty("characteristics")
    @get:JsonProperty("characteristics")
    val cardCharacteristics: CardCarouselCharacteristicsBapi? = null,

    @param:JsonProperty("cardHolder")
    @get:JsonProperty("cardHolder")
    val cardHolder: CardHolderBapi? = null,

    @param:JsonProperty("indicators")
    @get:JsonProperty("indicators")
    val cardIndicators: CardIndicatorsBapi? = null,

    @param:JsonProperty("cardStatus")
    @get:JsonProperty("cardStatus")
    val cardStatus: CardStatusBapi? = null,

    @param:JsonProperty("userFunctions")
    @get:JsonProperty("userFunctions")
    val userFunctions: List<UserFunctionBapi>? = null


) : HalSingleResource()
