package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * The title a transaction without label gets from its amount: a debit or a credit.
 */
fun Amount.amountColor(): Message =
    StringResources.fromRes(if (isNegative()) R.string.acchist_transaction_debit else R.string.acchist_transaction_credit)
