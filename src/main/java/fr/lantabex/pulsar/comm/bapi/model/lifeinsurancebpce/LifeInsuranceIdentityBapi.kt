/*
 * Maps a JSON object that has a single optional balance onto an AmountBapi field.
 */
package fr.lantabex.pulsar.comm.bapi.model.lifeinsurancebpce

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi

/**
 * If the balance key is missing, balance is null.
 */
data class LifeInsuranceIdentityBapi @JsonCreator constructor(
    @JsonProperty("balance") @get:JsonProperty("balance") val balance: AmountBapi? = null
)
