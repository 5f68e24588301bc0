/*
 * Carries the item list of a balance payload. The Kotlin default is emptyList, yet the type still
 * allows null.
 */
package fr.lantabex.pulsar.comm.bapi.model.easybalance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class EasyBalanceCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("easyBalanceItems") @get:JsonProperty("easyBalanceItems") val easyBalanceItems: List<EasyBalanceItemCharacteristicsBapi>? = emptyList()
)
