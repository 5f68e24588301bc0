/*
 * Joins the notification list and the account list emitted by Single.zip into one pair.
 * Notifications come first and accounts second, and the presenter reads them by position.
 */
package fr.lantabex.pulsar.coach.ui.notifications.accountamount

import unnamed.Account
import unnamed.CoachNotifications
import io.reactivex.rxjava3.functions.BiFunction

internal object AccountsPairCombiner :
    BiFunction<List<CoachNotifications>, List<Account>, Pair<List<CoachNotifications>, List<Account>>> {
    override fun apply(
        notifications: List<CoachNotifications>,
        accounts: List<Account>
    ): Pair<List<CoachNotifications>, List<Account>> {
        return notifications to accounts
    }
}
