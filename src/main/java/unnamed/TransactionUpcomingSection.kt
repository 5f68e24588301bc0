/*
 * Groups upcoming transaction items under one date header for display.
 */
package unnamed

import fr.lantabex.pulsar.accounts.ui.product.upcoming.UpcomingItem

data class TransactionUpcomingSection(
    val dateHeader: Message,
    val transactions: List<UpcomingItem>
)
