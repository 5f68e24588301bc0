package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * The amount as a label, for a transaction that has no label of its own.
 */
fun Amount.amountColor(): Message = StringResources.fromText(formatted())
