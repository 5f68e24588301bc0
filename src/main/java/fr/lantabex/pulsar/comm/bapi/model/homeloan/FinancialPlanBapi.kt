package fr.lantabex.pulsar.comm.bapi.model.homeloan

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi

/**
 * Plan de financement
 */
data class FinancialPlanBapi @JsonCreator constructor(
        @JsonProperty("amountBorrowed") @get:JsonProperty("amountBorrowed") val amountBorrowed: AmountBapi? = null,
        @JsonProperty("fundingDurationMax") @get:JsonProperty("fundingDurationMax") val fundingDurationMax: Int? = null
)
