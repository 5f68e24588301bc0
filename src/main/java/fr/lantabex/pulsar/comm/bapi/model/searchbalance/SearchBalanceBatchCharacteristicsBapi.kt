/*
 * Lists the individual SearchBalanceBapi items of a batch under the key searchBalanceItems. The
 * list is nullable, so callers must handle null as well as empty.
 */
package fr.lantabex.pulsar.comm.bapi.model.searchbalance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SearchBalanceBatchCharacteristicsBapi @JsonCreator constructor(
    @param:JsonProperty("searchBalanceItems") @get:JsonProperty("searchBalanceItems") val searchBalanceItems: List<SearchBalanceBapi>? = null,
)
