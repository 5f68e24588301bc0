/*
 * Parcelable key naming one transaction to show in detail, either on an account or on a card. The
 * view model chooses its lookup by which subtype it receives.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.classic.detailoperation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TransactionDetailKey(open val transactionId: String) : Parcelable {

    @Parcelize
    data class Account(
        val id: String,
        val page: Int,
        override val transactionId: String
    ) : TransactionDetailKey(transactionId)

    /**
     * The card key also carries an incurPeriodCode, which goes into the card lookup together with
     * the page.
     */
    @Parcelize
    data class Card(
        val id: String,
        val incurPeriodCode: String,
        val page: Int,
        override val transactionId: String
    ) : TransactionDetailKey(transactionId)
}
