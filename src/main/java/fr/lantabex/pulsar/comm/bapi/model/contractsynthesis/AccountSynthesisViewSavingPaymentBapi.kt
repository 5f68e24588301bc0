package fr.lantabex.pulsar.comm.bapi.model.contractsynthesis

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * This Bapi class provides the saving payment details
 */
data class AccountSynthesisViewSavingPaymentBapi @JsonCreator constructor(
    @JsonProperty("accountType") val accountType: ShortTypologyBapi?,
    @JsonProperty("periodicalPaymentAmount") val periodicalPaymentAmount: AmountBapi?,
    @JsonProperty("customerReference") val customerReference: String?,
    @JsonProperty("periodicalPaymentFrequency") val periodicalPaymentFrequency: ShortTypologyBapi?,
    @JsonProperty("dueDate") val dueDate: Int?
)
