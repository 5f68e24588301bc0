/*
 * Holds one debiting-view operation entry, made of an optional account identification and an
 * optional identity, as a Jackson-mapped value object that the response list nests.
 */
package fr.lantabex.pulsar.comm.bapi.model.accountfordebitingview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.account.AccountIdentificationBapi

/**
 * Each key missing from the JSON leaves its property null, because every constructor parameter
 * defaults to null.
 */
data class AccountForDebitingViewOperationBapi @JsonCreator constructor(
        @JsonProperty("identification") @get:JsonProperty("identification") val identification: AccountIdentificationBapi? = null,
        @JsonProperty("identity") @get:JsonProperty("identity") val identity: AccountForDebitingViewIdentityBapi? = null
)
