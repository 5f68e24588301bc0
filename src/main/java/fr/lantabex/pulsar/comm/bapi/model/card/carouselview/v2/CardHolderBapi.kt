/*
 * Describes the person who holds a v2 card: name, company name, legal capacity and months left
 * before majority. Jackson binds each field to a JSON key of the same name.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Unlike the user and view types, this class does not extend HalSingleResource. Every field,
 * including the month count, is nullable.
 */
class CardHolderBapi @JsonCreator constructor(
    @JsonProperty("cardHolderName") @get:JsonProperty("cardHolderName") val cardHolderName: String? = null,
    @JsonProperty("cardHolderCompanyName") @get:JsonProperty("cardHolderCompanyName") val cardHolderCompanyName: String? = null,
    @JsonProperty("legalCapacity") @get:JsonProperty("legalCapacity") val legalCapacity: ShortTypologyBapi? = null,
    @JsonProperty("monthsBeforeMajority") @get:JsonProperty("monthsBeforeMajority") val monthsBeforeMajority: Int? = null
)
