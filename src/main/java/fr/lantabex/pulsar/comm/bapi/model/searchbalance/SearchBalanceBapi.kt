/*
 * Holds one balance search item, whose optional characteristics Jackson binds from the
 * characteristics key. Unlike the batch types, it extends no base resource class.
 */
package fr.lantabex.pulsar.comm.bapi.model.searchbalance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SearchBalanceBapi @JsonCreator constructor(
    @param:JsonProperty("characteristics")
    @get:JsonProperty("characteristics")
    val characteristics: SearchBalanceCharacteristicsBapi?=null
)
