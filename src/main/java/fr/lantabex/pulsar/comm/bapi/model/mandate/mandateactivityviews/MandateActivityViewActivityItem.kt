/*
 * Carries one mandate's income debiting activity: amount, date, state and a new-mandate flag.
 * Jackson reads and writes it under the same JSON keys.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate.mandateactivityviews

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Absent keys leave fields null, and incomeDebitingDate stays a raw string that is not parsed or
 * checked.
 */
class MandateActivityViewActivityItem @JsonCreator constructor(
        @JsonProperty("incomeDebitingAmount")
        @get:JsonProperty("incomeDebitingAmount")
        val incomeDebitingAmount: AmountBapi? = null,
        @JsonProperty("incomeDebitingDate")
        @get:JsonProperty("incomeDebitingDate")
        val incomeDebitingDate: String? = null,
        @JsonProperty("incomeDebitingStateType")
        @get:JsonProperty("incomeDebitingStateType")
        val incomeDebitingStateType: ShortTypologyBapi? = null,
        @JsonProperty("newMandateIndicator")
        @get:JsonProperty("newMandateIndicator")
        val newMandateIndicator: Boolean? = null
)
