/*
 * Holds account, user and amount details for display; every field is nullable and defaults to
 * null.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class SmartWithdrawalAccountUiModel(
    val accountNumber: String? = null,
    val accountName: String? = null,
    val bankCode: String? = null,
    val userName: String? = null,
    val civility: String? = null,
    val amount: Amount? = null
)
