/*
 * Top level of a batch balance search: Jackson binds the searchBalanceBatch key here, then
 * descends through SearchBalanceBatchBapi and its characteristics to each SearchBalanceBapi.
 */
package fr.lantabex.pulsar.comm.bapi.model.searchbalance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

data class SearchBalanceBatchRootBapi @JsonCreator constructor(
    @param:JsonProperty("searchBalanceBatch") @get:JsonProperty("searchBalanceBatch") val searchBalanceBatch: SearchBalanceBatchBapi? = null,
) : HalInteractionResource()
