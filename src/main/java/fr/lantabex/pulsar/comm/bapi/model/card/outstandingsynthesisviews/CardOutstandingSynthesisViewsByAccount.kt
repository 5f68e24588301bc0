/*
 * Holds the CardOutstandingSynthesisViewsByAccountItem entries that Jackson reads from the key
 * items; the list is null when that key is absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.outstandingsynthesisviews

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class CardOutstandingSynthesisViewsByAccount @JsonCreator constructor(
        @JsonProperty("items")
        val items: List<CardOutstandingSynthesisViewsByAccountItem>? = null
) : HalResource()
