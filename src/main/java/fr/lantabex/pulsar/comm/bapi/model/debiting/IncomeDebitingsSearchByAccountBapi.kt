/*
 * Wraps account search results read from the JSON key items, adding whatever HalResource supplies;
 * the list may be null.
 */
package fr.lantabex.pulsar.comm.bapi.model.debiting

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

class IncomeDebitingsSearchByAccountBapi @JsonCreator constructor(
    @param:JsonProperty("items")
    @get:JsonProperty("items")
    val items: List<IncomeDebitingsSearchByAccountItemBapi>?
) : HalResource()
