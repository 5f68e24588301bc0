/*
 * Jackson binds page, sort and items from JSON into this HalResource subclass; page and sort
 * default to null, while items has no default but accepts null.
 */
package fr.lantabex.pulsar.comm.bapi.model.transactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.PageBapi
import fr.lantabex.pulsar.comm.bapi.model.SortBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class TransactionsSearchByContractBapi @JsonCreator constructor(
        @JsonProperty("page") val page: PageBapi? = null,
        @JsonProperty("sort") val sort: SortBapi? = null,
        @JsonProperty("items") val items: List<TransactionsSearchItemBapi>?
) : HalResource()
