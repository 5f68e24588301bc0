/*
 * One account entry is shared by both payloads: the eligibility payload lists it directly, while
 * the balance payload reaches it through a wrapper. Every field is nullable, so callers must check
 * each one.
 */
package fr.lantabex.pulsar.comm.bapi.model.easybalance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Unlike its siblings, this is not a data class, so Kotlin generates no equals, hashCode, copy or
 * toString for it. The outstanding property maps to the JSON key outstandingCardsTotalAmount.
 */
class EasyBalanceItemBapi @JsonCreator constructor(
    @JsonProperty("accountId") @get:JsonProperty("accountId") val accountId: IdBapi? = null,
    @JsonProperty("customerReference") @get:JsonProperty("customerReference") val customerReference: String? = null,
    @JsonProperty("productLabel") @get:JsonProperty("productLabel") val productLabel: String? = null,
    @JsonProperty("customerLabel") @get:JsonProperty("customerLabel") val customerLabel: String? = null,
    @JsonProperty("balance") @get:JsonProperty("balance") val balance: AmountBapi? = null,
    @JsonProperty("outstandingCardsTotalAmount") @get:JsonProperty("outstandingCardsTotalAmount") val outstanding: AmountBapi? = null
)
