/*
 * Defines the two row models of the upcoming list: a light row, and a full row wrapping it with an
 * icon id.
 */
package fr.lantabex.pulsar.accounts.ui.product.upcoming

import unnamed.ColoredAmount
import unnamed.Message

sealed interface UpcomingItem {
    data class Upcoming(
        val data: UpcomingLight,
        val iconId: Int
    ) : UpcomingItem
    data class UpcomingLight(
        val id: Int,
        val text: Message,
        val amount: ColoredAmount,
        val date: Message
    ) : UpcomingItem
}
