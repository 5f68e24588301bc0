package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * Represents informations of an account.
 */
class AccountSummary(
    val id: String?,
    val bankingClientLabel: String?,
    /**
     * Label of the product.
     */
    val productLabel: String?,
    /**
     * The balance.
     */
    val balance: Amount?
)
