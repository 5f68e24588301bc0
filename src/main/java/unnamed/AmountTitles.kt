package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * The title of a transaction that has no label: credit or debit, after the sign of its amount.
 */
fun Amount.amountColor(): Message =
    StringResources.fromRes(if (isPositive()) R.string.transaction_default_credit_title else R.string.transaction_default_debit_title)
