/*
 * Carries a revolving-credit total amount and the amount still available after the operation, both
 * as optional AmountBapi values.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi

/**
 * Jackson builds it through this constructor, so a missing key leaves its property null, and each
 * getter writes the same key back.
 */
data class TransferRevolvingCreditInformationV2Bapi @JsonCreator constructor(
    @JsonProperty("totalCreditAmount")
    @get:JsonProperty("totalCreditAmount")
    val totalCreditAmount: AmountBapi? = null,
    @JsonProperty("availableAmountAfterOperation")
    @get:JsonProperty("availableAmountAfterOperation")
    val availableAmountAfterOperation: AmountBapi? = null
)
