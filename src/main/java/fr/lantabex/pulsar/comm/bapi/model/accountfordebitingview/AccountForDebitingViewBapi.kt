/*
 * Wraps an optional response read from the JSON key operationIdResponse, on top of HalResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.accountfordebitingview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * The response defaults to null when none is given.
 */
data class AccountForDebitingViewBapi @JsonCreator constructor(@JsonProperty("operationIdResponse") val response: AccountForDebitingViewResponseBapi? = null) : HalResource()
