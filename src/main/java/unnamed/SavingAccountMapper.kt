/*
 * Maps an account synthesis view response into AccountSpecifications. Account-wide figures come
 * from the saving account and payment details come from its first saving payment. Amount DTOs go
 * through Amount.fromDtoOrNull and labels and codes are read by safe calls, so missing parts give
 * null fields.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.contractsynthesis.ReadAccountSynthesisViewResponseBapi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object SavingAccountMapper : Function<ReadAccountSynthesisViewResponseBapi, AccountSpecifications> {
    override fun apply(it: ReadAccountSynthesisViewResponseBapi): AccountSpecifications {
        // Only the first saving payment is used. A null view, saving account or payment list
        // leaves every payment field null, as does an empty list.
        val savingAccount = it.accountSynthesisView?.savingAccount
        // The block's last expression, the first payment or null, becomes savingPayment; with(it)
        // only shortens access to the response.
        val savingPayment = with(it) {
            val view = accountSynthesisView
            val saving = view?.savingAccount
            val payments = saving?.savingPayments
            if (view != null && saving != null && payments != null) {
                payments.firstOrNull()
            } else {
                null
            }
        }

        // savingsType comes from the payment's account type, while savingsTaxation comes from the
        // account's tax option. Periodicity is passed to PaymentFrequency.fromCode even when the
        // code is null. The expiry date must be year-month-day text; any other form makes
        // LocalDate.parse throw DateTimeParseException, which fails the whole mapping.
        return AccountSpecifications(
            capitalizedAmount = Amount.fromDtoOrNull(savingAccount?.capitalizedAmount),
            currentInterest = Amount.fromDtoOrNull(savingAccount?.currentInterest),
            interestRate = savingAccount?.interestRate,
            authorizedCeiling = Amount.fromDtoOrNull(savingAccount?.authorizedCeiling?.authorizedCeilingAmount),
            savingsType = savingPayment?.accountType?.label,
            savingsTaxation = savingAccount?.taxOption?.label,
            periodicAmount = Amount.fromDtoOrNull(savingPayment?.periodicalPaymentAmount),
            issuerAccount = savingPayment?.customerReference,
            periodicity = PaymentFrequency.fromCode(savingPayment?.periodicalPaymentFrequency?.code),
            paymentDueDay = savingPayment?.dueDate,
            creditRightsAmount = Amount.fromDtoOrNull(savingAccount?.creditRightsAmount),
            contractExpiryDate = savingAccount?.contractExpiryDate?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }
        )
    }
}
