/*
 * Two parcelable navigation keys: one carries a history input, the other an optional suggestion
 * plus a payment-method input.
 */
package unnamed

import fr.lantabex.pulsar.accounts.ui.product.history.augmented.HistoryItem
import kotlinx.parcelize.Parcelize

sealed interface TransactionNavKey : SavedStateParcel {
    @Parcelize
    data class History(
        val transactionsHistoryInput: HistoryItem
    ) : TransactionNavKey

    @Parcelize
    data class Search(
        val suggestion: TextItem?,
        val searchTransactionInput: PaymentMethod
    ) : TransactionNavKey
}
