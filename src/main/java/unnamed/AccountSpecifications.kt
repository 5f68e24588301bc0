/*
 * Holds optional account details: amounts, rate, ceiling, savings type and taxation, periodic
 * payment settings, credit rights and contract expiry. Every field defaults to null, so callers
 * set only what applies.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDate

data class AccountSpecifications(
    val capitalizedAmount: Amount? = null,
    val currentInterest: Amount? = null,
    val interestRate: Float? = null,
    val authorizedCeiling: Amount? = null,
    val savingsType: String? = null,
    val savingsTaxation: String? = null,
    val periodicAmount: Amount? = null,
    val issuerAccount: String? = null,
    val periodicity: PaymentFrequency? = null,
    val paymentDueDay: Int? = null,
    val creditRightsAmount: Amount? = null,
    val contractExpiryDate: LocalDate? = null
)
