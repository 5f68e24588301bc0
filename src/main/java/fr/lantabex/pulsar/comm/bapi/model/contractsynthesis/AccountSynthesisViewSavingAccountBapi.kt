package fr.lantabex.pulsar.comm.bapi.model.contractsynthesis

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * This Bapi class provides information of synthesis view for saving account.
 */
data class AccountSynthesisViewSavingAccountBapi @JsonCreator constructor(
    @JsonProperty("currentInterest") val currentInterest: AmountBapi?,
    @JsonProperty("interestRate") val interestRate: Float?,
    @JsonProperty("capitalizedInterest") val capitalizedInterest: AccountSynthesisViewCapitalizedInterestBapi?,
    @JsonProperty("taxOption") val taxOption: ShortTypologyBapi?,
    @JsonProperty("capitalizedAmount") val capitalizedAmount: AmountBapi?,
    @JsonProperty("savingPayments") val savingPayments: List<AccountSynthesisViewSavingPaymentBapi>?,
    @JsonProperty("authorizedCeiling") val authorizedCeiling: AccountSynthesisViewAuthorizedCeilingBapi?,
    @JsonProperty("creditRightsAmount") val creditRightsAmount: AmountBapi?,
    @JsonProperty("contractExpiryDate") val contractExpiryDate: String?
)
