/*
 * Jackson-mapped pair of a date, kept as a raw String, and an amount whose JSON key "amount" maps
 * to outstandingAugmentedCardAmount.
 */
package fr.lantabex.pulsar.comm.bapi.model.contract

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi

data class IncurBapi @JsonCreator constructor(
    @get:JsonProperty("date") @JsonProperty("date") val date: String?,
    @get:JsonProperty("amount") @JsonProperty("amount") val outstandingAugmentedCardAmount: AmountBapi?
)
