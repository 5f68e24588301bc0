/*
 * Carries revolving-credit figures for an eligibility result: four amounts held as AmountBapi
 * objects, plus duration and taeg as plain Double values, all read and written by Jackson under
 * their own property names.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v3

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi

/**
 * Every field is nullable with a null default, so a partial JSON object still deserializes and
 * callers must null-check each figure; duration and taeg are unconstrained Doubles, so no range is
 * enforced here.
 */
data class EligibilityRevolvingcreditInformationBapi @JsonCreator constructor(
    @JsonProperty("monthlyPaymentInsurance") @get:JsonProperty("monthlyPaymentInsurance") val monthlyPaymentInsurance: AmountBapi? = null,
    @JsonProperty("duration") @get:JsonProperty("duration") val duration: Double? = null,
    @JsonProperty("requestCreditCost") @get:JsonProperty("requestCreditCost") val requestCreditCost: AmountBapi? = null,
    @JsonProperty("totalMonthlyPaymentInsurance") @get:JsonProperty("totalMonthlyPaymentInsurance") val totalMonthlyPaymentInsurance: AmountBapi? = null,
    @JsonProperty("insuranceCost") @get:JsonProperty("insuranceCost") val insuranceCost: AmountBapi? = null,
    @JsonProperty("taeg") @get:JsonProperty("taeg") val taeg: Double? = null
)
