/*
 * Wraps one view identifier, which Jackson reads from the JSON key cardOutstandingSynthesisViewId.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.outstandingsynthesisviews

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * As a data class, its equality and hashing depend only on that one identifier.
 */
data class CardOustandingSynthesisViewIdentification @JsonCreator constructor(
        @JsonProperty("cardOutstandingSynthesisViewId")
        val cardOutstandingSynthesisViewId: IdBapi? = null
)
