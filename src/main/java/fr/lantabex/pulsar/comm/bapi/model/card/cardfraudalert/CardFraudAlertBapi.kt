/*
 * Models one card fraud alert decoded from JSON: its identification, card id, list of operations
 * and status typology.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.cardfraudalert

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Every property defaults to null, so a JSON key that is left out decodes as null rather than
 * failing. Callers must null-check each field, operations included, before using it.
 */
data class CardFraudAlertBapi @JsonCreator constructor(
    @JsonProperty("identification") val identification: CardFraudAlertIdentificationBapi? = null,
    @JsonProperty("cardId") val cardId: String? = null,
    @JsonProperty("operations") val operations: List<CardFraudAlertOperationBapi>? = null,
    @JsonProperty("statusType") val statusType: ShortTypologyBapi? = null
) : HalSingleResource()
