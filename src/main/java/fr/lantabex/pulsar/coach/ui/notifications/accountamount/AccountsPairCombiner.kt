package fr.lantabex.pulsar.coach.ui.notifications.accountamount

import unnamed.Account
import unnamed.CoachNotifications
import unnamed.hc0

/**
 * Combines notifications and accounts into one Pair without changing either list, so
 * loadNotifications receives both in a single value.
 */
internal object AccountsPairCombiner :
    hc0<List<CoachNotifications>, List<Account>, Pair<List<CoachNotifications>, List<Account>>> {
    override fun apply(
        notifications: List<CoachNotifications>,
        accounts: List<Account>
    ): Pair<List<CoachNotifications>, List<Account>> {
        return notifications to accounts
    }
}
