/*
 * Defines the closed set of row kinds the currency transaction history list can show: date
 * headers, transactions, and single-instance loading, error and empty rows.
 */
package fr.lantabex.pulsar.accounts.ui.product.currency

import unnamed.Message
import unnamed.TextProvider2
import unnamed.TransactionLightHolder
import unnamed.TransactionLightUIModel

sealed interface HistoryRow {
    data class DateHeader(override val date: Message) : HistoryRow, TextProvider2

    object LoadingRow : HistoryRow

    object ErrorRow : HistoryRow

    object EmptyRow : HistoryRow

    data class TransactionLight(
        override val transactionLightUIModel: TransactionLightUIModel,
        override val isDetailEnabled: Boolean
    ) : HistoryRow, TransactionLightHolder
}
