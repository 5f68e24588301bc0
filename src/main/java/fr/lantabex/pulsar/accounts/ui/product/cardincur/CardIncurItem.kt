/*
 * Row types of the card outstanding list: placeholder, section header text, and transaction.
 */
package fr.lantabex.pulsar.accounts.ui.product.cardincur

import unnamed.RowItem
import unnamed.Message
import unnamed.TransactionUiModel

sealed interface CardIncurItem : RowItem {

    object PlaceholderItem : CardIncurItem

    data class Section(val text: Message) : CardIncurItem

    data class Transaction(val uiModel: TransactionUiModel) : CardIncurItem
}
