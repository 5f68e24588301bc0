/*
 * Groups a v2 card's blocking settings and user functions in one data class, which Jackson reads
 * and writes under keys of the same name.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * eComBlocking is the only var, so it can be replaced after deserialization. The generated equals,
 * hashCode and copy use its current value.
 */
data class CardIndicatorsBapi @JsonCreator constructor(
    @JsonProperty("eComBlocking") @get:JsonProperty("eComBlocking") var eComBlocking: ECommerceBlockingBapi? = null,
    @JsonProperty("geoBlockings") @get:JsonProperty("geoBlockings") val geoBlockings: GeoBlockingDatasBapi? = null,
    @JsonProperty("userFunctions") @get:JsonProperty("userFunctions") val userFunctions: UserFunctionListBapi? = null,
    @JsonProperty("cashWithdrawBlocking") @get:JsonProperty("cashWithdrawBlocking") val cashWithdrawBlocking: CashWithdrawBlockingBapi? = null
)
