/*
 * Jackson binds the JSON field items into a nullable list of search items; the class also extends
 * HalResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.transactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class TransactionsSearchByCardBapi @JsonCreator constructor(
    @JsonProperty("items") val items: List<TransactionsSearchItemBapi>?
) : HalResource()
