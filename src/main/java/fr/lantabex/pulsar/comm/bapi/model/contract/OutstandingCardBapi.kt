/*
 * Groups optional IncurBapi values for the current and next month, mapped to the JSON keys
 * "currentMonth" and "nextMonth".
 */
package fr.lantabex.pulsar.comm.bapi.model.contract

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class OutstandingCardBapi @JsonCreator constructor(
    @get:JsonProperty("currentMonth") @JsonProperty("currentMonth") val currentMonth: IncurBapi?,
    @get:JsonProperty("nextMonth") @JsonProperty("nextMonth") val nextMonth: IncurBapi?
)
