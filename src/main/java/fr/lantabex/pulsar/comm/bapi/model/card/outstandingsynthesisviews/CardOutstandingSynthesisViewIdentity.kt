/*
 * Describes the card behind an outstanding synthesis view: a masked account number, the holder, a
 * product label, two typologies and a list of outstanding amount items. Jackson binds each of
 * these from the JSON key of the same name.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.outstandingsynthesisviews

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * A key missing from the JSON leaves its property at null.
 */
data class CardOutstandingSynthesisViewIdentity @JsonCreator constructor(
        @JsonProperty("primaryAccountNumberMask")
        val primaryAccountNumberMask: String? = null,

        @JsonProperty("cardHolder")
        val cardHolder: String? = null,

        @JsonProperty("cardProductLabel")
        val cardProductLabel: String? = null,

        @JsonProperty("cardPaymentNetworkType")
        val cardPaymentNetworkType: ShortTypologyBapi? = null,

        @JsonProperty("cardRangeRenderingType")
        val cardRangeRenderingType: ShortTypologyBapi? = null,

        @JsonProperty("outstandingAmounts")
        val outstandingAmounts: List<CardOutstandingSynthesisViewOutstandingAmountItem>? = null
)
