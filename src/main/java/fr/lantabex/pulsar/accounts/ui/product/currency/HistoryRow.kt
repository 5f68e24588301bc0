package fr.lantabex.pulsar.accounts.ui.product.currency

import unnamed.TextProvider
import unnamed.TransactionLightItem
import unnamed.TransactionLightUIModel
import unnamed.UtilityHolderUIModel

/**
 * Sealed, so toAdapterItem's when needs no else; any new row type must be mapped there to compile.
 */
sealed interface HistoryRow {
    data class DateHeader(override val date: UtilityHolderUIModel) : HistoryRow, TextProvider

    object LoadingRow : HistoryRow

    object ErrorRow : HistoryRow

    object EmptyRow : HistoryRow

    data class TransactionLight(
        override val transactionLightUIModel: TransactionLightUIModel,
        override val isDetailEnabled: Boolean
    ) : HistoryRow, TransactionLightItem
}
