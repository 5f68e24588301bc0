package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * One category of a transaction series: its net amount over the period, with the credits
 * (positive total) and debits (negative total) that make it up.
 */
data class TransactionCategory3(
    val category: Category,
    val amount: Amount?,
    val creditAmount: Amount?,
    val debitAmount: Amount?
)
