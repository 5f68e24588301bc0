/*
 * Holds one payee row's display data, built from a domain Payee with bank colors looked up from
 * its BIC.
 */
package fr.lantabex.pulsar.transfer.ui.onboarding

import fr.lantabex.pulsar.sdk.domain.model.BankEnum
import unnamed.Payee

/**
 * UI model for payee list
 */
internal data class OnBoardingPayeeListUIModel(
    val id: String,
    val bankName: String,
    val bankColorPrimaryRes: Int,
    val bankColorSecondaryRes: Int,
    val payeeName: String,
    val isOwner: Boolean,
    val iban: String
) {
    companion object {
        /**
         * Builds the UI model from a payee, taking the bank colors from its BIC.
         */
        fun fromPayee(payee: Payee): OnBoardingPayeeListUIModel {
            // The colors come from the BankEnum entry returned for the BIC, while the displayed
            // bank name comes from the payee itself, not from that entry.
            val bankFromBic = BankEnum.getBankFromBic(payee.bic)
            return with(payee) {
                OnBoardingPayeeListUIModel(
                    id = id,
                    bankName = bank,
                    bankColorPrimaryRes = bankFromBic.colorPrimary,
                    bankColorSecondaryRes = bankFromBic.colorSecondary,
                    payeeName = name,
                    isOwner = isOwner,
                    iban = iban
                )
            }
        }
    }
}
