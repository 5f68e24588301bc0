/*
 * Holds the characteristics that CardCarouselViewDetailBapi nests under its "characteristics" key,
 * mapped to JSON by Jackson.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.carouselview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * maskedPan maps to "primaryAccountNumberMask" and cardVisual maps to "visualId"; cardVisual alone
 * is a var, so it can be replaced after deserialization.
 */
data class CardCarouselCharacteristicsBapi @JsonCreator constructor(
    @param:JsonProperty("primaryAccountNumberMask") @get:JsonProperty("primaryAccountNumberMask") val maskedPan: String? = null,
    @param:JsonProperty("productLabel") @get:JsonProperty("productLabel") val productLabel: String? = null,
    @param:JsonProperty("visualId") @get:JsonProperty("visualId") var cardVisual: IdBapi? = null,
    @param:JsonProperty("productRef") @get:JsonProperty("productRef") val productRef: String? = null
)
