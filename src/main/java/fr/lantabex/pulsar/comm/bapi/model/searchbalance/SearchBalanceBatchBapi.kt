/*
 * Sits between SearchBalanceBatchRootBapi and the batch characteristics as a
 * HalInteractionResource subtype, bound by Jackson from the characteristics key.
 */
package fr.lantabex.pulsar.comm.bapi.model.searchbalance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

data class SearchBalanceBatchBapi @JsonCreator constructor(
    @param:JsonProperty("characteristics")
    @get:JsonProperty("characteristics")
    val characteristics: SearchBalanceBatchCharacteristicsBapi? = null,
) : HalInteractionResource()
