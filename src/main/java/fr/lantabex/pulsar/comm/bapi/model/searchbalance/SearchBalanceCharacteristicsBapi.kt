/*
 * Immutable Jackson-bound record of a product account id, a granting account id and a balance
 * amount, using the same JSON keys for reading and writing.
 */
package fr.lantabex.pulsar.comm.bapi.model.searchbalance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Every field is nullable and defaults to null, so a Kotlin caller may leave out any of them.
 */
data class SearchBalanceCharacteristicsBapi @JsonCreator constructor(
        @JsonProperty("accountPrdId") @get:JsonProperty("accountPrdId") val accountPrdId: IdBapi? = null,
        @JsonProperty("grantingAccountId") @get:JsonProperty("grantingAccountId") val grantingAccountId: IdBapi? = null,
        @JsonProperty("balance") @get:JsonProperty("balance") val balance: AmountBapi? = null
)
