/*
 * Defines the two row kinds of a list: a card entry holding ready-to-display fields, and a section
 * header with one text. Because the interface is sealed, code that handles an item can match both
 * cases exhaustively.
 */
package fr.lantabex.pulsar.accounts.ui.incur

import unnamed.Message
import unnamed.ColoredAmount
import unnamed.MonthPeriod

sealed interface IncurListItem {

    data class IncurUIModel(
        val incurId: String,
        val cardImageId: Int,
        val cardNumber: Message,
        val cardLabel: String,
        val cardOwner: String,
        val cardBalance: ColoredAmount,
        val incurPeriod: MonthPeriod,
        val date: Message,
        val areDetailsEnabled: Boolean
    ) : IncurListItem

    data class SectionUIModel(
        val text: Message
    ) : IncurListItem
}
