package fr.lantabex.pulsar.accounts.ui.product.loan

import java.time.LocalDate
import unnamed.HeaderBalance
import unnamed.Message

/**
 * The loan header: contract label, bank (with reference), amount due, the borrowed amount once the
 * contract is known, and the subscription date of the account.
 */
data class LoanInformation(
    val title: String,
    val subtitle: Message,
    val amountDue: HeaderBalance,
    val amountBorrowed: String?,
    val date: LocalDate?
)
