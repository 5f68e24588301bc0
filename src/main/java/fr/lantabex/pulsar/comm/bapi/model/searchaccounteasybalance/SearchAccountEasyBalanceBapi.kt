/*
 * Holds the optional characteristics block of an easy-balance account search, which Jackson reads
 * and writes under the key characteristics.
 */
package fr.lantabex.pulsar.comm.bapi.model.searchaccounteasybalance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * The characteristics property is nullable, so callers must check it before going further down the
 * tree.
 */
data class SearchAccountEasyBalanceBapi @JsonCreator constructor(
    @param:JsonProperty("characteristics")
    @get:JsonProperty("characteristics")
    val characteristics: SearchAccountEasyBalanceCharacteristicsBapi?=null
) : HalInteractionResource()
