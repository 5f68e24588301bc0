/*
 * Models one outstanding amount entry with a period code, an amount and a date, and keeps the date
 * as an unparsed string.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.outstandingsynthesisviews

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi

/**
 * Data-class equality compares all three fields.
 */
data class CardOutstandingSynthesisViewOutstandingAmountItem @JsonCreator constructor(
        @JsonProperty("periodCode")
        val periodCode: String? = null,

        @JsonProperty("amount")
        val amount: AmountBapi? = null,

        @JsonProperty("date")
        val date: String? = null
)
