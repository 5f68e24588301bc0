/*
 * Jackson reads and writes these two nested blocks under the keys identification and identity; a
 * key missing from the JSON leaves its property null.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.outstandingsynthesisviews

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * As a data class, equality and hashCode cover both properties.
 */
data class CardOutstandingSynthesisViewsByAccountItem @JsonCreator constructor(
    @param:JsonProperty("identification") @get:JsonProperty(value = "identification") val identification: CardOustandingSynthesisViewIdentification? = null,
    @param:JsonProperty("identity") @get:JsonProperty(value = "identity") val identity: CardOutstandingSynthesisViewIdentity? = null
)
