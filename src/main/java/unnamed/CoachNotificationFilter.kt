/*
 * Chooses which account or card ids a coach notification should target, based on the data category
 * of the mutable notification type, and passes notification reads and updates through to the
 * repositories. Callers should set notificationType before calling getNotificationTargets, because
 * every type check reads it. selectedIds is not read anywhere in this class. The notifications and
 * accounts getters call their repository again on every access.
 */
package unnamed

import fr.lantabex.pulsar.coach.domain.model.enums.CoachNotificationIdEnum
import fr.lantabex.pulsar.coach.domain.repository.CoachAccountsMenigaRepository
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode
import io.reactivex.rxjava3.core.Single

class CoachNotificationFilter(
    private val coachNotificationsRepository: CoachNotificationsRepository,
    private val coachAccountsRepository: CoachAccountsMenigaRepository
) {
    /**
     * Defaults to SALARY, and its data category decides which branch of getNotificationTargets
     * applies.
     */
    var notificationType: CoachNotificationIdEnum = CoachNotificationIdEnum.SALARY

    var selectedIds: List<String> = emptyList()

    val isAccountsType
        get() = notificationType.dataCategory == DataCategory.ACCOUNTS

    val isAccountAmountType
        get() = notificationType.dataCategory == DataCategory.ACCOUNT_AMOUNT

    val isCardsOthersType
        get() = notificationType.dataCategory == DataCategory.CARDS_OTHERS

    val isCardsNpsType
        get() = notificationType.dataCategory == DataCategory.CARDS_NPS

    val isTransactionsType
        get() =  notificationType.dataCategory == DataCategory.TRANSACTIONS

    /**
     * Returns pfmIds to target for the current notificationType; accounts without one are left out.
     */
    fun getNotificationTargets(
        accounts: List<Account>, isCurrentTypeRequired: Boolean = false
    ): List<String> {
        // A card qualifies only when its pfmId is non-empty, its status code equals ACTIVE's code
        // and it is not external.
        val cardWithAllowedNotifications = accounts.flatMap { account ->
            account.cards.filter { card ->
                (!card.pfmId.isNullOrEmpty()) &&
                        (card.cardStatus.code == CardStatusCode.ACTIVE.code) &&
                        !card.isExternal
            }
        }

        return when {
            // For account categories, isCurrentTypeRequired keeps only checking accounts,
            // otherwise all accounts are kept. For example, a checking and a savings account, both
            // with pfmIds, give two ids, or one when the flag is set.
            isAccountsType ||
                    isTransactionsType ||
                    isAccountAmountType -> accounts
                .filter { !isCurrentTypeRequired || it.isCheckingAccount }.mapNotNull { it.pfmId }

            isCardsNpsType -> cardWithAllowedNotifications.mapNotNull { it.pfmId }

            // Other card notifications are narrowed further to deferred-debit cards.
            isCardsOthersType -> cardWithAllowedNotifications.filter { it.isDeferredDebit }
                .mapNotNull { it.pfmId }

            else -> emptyList()
        }
    }

    val notifications: Single<List<CoachNotifications>>
        get() = coachNotificationsRepository.getNotifications()

    val accounts: Single<List<Account>>
        get() = coachAccountsRepository.getNotificationsAccounts()

    /**
     * Sends the update and returns the list the repository emits; no local state changes here.
     */
    fun observeNotificationUpdates(notificationUpdate: NotificationBundle): Single<List<CoachNotifications>> {
        return coachNotificationsRepository.updateNotification(notificationUpdate)
    }

}
