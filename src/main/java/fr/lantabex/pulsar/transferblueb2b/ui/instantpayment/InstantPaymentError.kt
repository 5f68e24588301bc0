/*
 * Defines the three kinds of field error that the instant payment screen can show, each carrying
 * its display label.
 */
package fr.lantabex.pulsar.transferblueb2b.ui.instantpayment

sealed class InstantPaymentError {
    abstract val label: String

    data class DebtorError(override val label: String) : InstantPaymentError()
    data class CreditorError(override val label: String) : InstantPaymentError()
    data class AmountError(override val label: String) : InstantPaymentError()
}
