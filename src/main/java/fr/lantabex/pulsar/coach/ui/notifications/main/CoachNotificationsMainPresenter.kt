/*
 * Builds the notification menu shown by CoachNotificationsMainView. On each resume it shows
 * placeholders, then zips four sources: notification subscriptions, accounts, the preferred email
 * and the cards. Each source falls back to an empty value on error. buildMenu turns them into an
 * ordered list: an optional info box, an account section and a card section. Each row is gated by
 * a feature flag and, for most rows, by a matching subscription entry. A row click stores the
 * chosen notification type on the filter use case before the view opens the settings.
 */
package fr.lantabex.pulsar.coach.ui.notifications.main

import fr.lantabex.pulsar.coach.domain.model.enums.CoachNotificationIdEnum
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode
import io.reactivex.rxjava3.core.Single
import unnamed.Account
import unnamed.PfmCard
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.NotificationCard
import unnamed.CardNotificationRepository
import unnamed.CoachFeature
import unnamed.CoachInfoBoxType
import unnamed.NotificationChannel2
import unnamed.CoachNotificationFilter
import unnamed.CoachNotificationItem
import unnamed.CoachNotifications
import unnamed.CoachNotificationsPresenter
import unnamed.PersonMediaProvider
import unnamed.Quadruple
import unnamed.R
import unnamed.UrlKey
import unnamed.findCoachNotification
import unnamed.formatParam
import unnamed.getCoachModule
import unnamed.hasFeature
import unnamed.toMessage

class CoachNotificationsMainPresenter(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val coachNotificationsUseCase: CoachNotificationFilter,
    private val coachUserUseCase: PersonMediaProvider,
    private val coachCardNotificationRepository: CardNotificationRepository
) :
    BasePresenter<CoachNotificationsMainView>(scheduler),
    CoachNotificationsPresenter {

    /**
     * Unlike addNotificationIfEnabled, this ignores subscriptions and adds the row whenever the
     * feature is on. Its single description depends only on whether the email is empty.
     */
    private fun MutableList<CoachNotificationItem>.addEmailNotification(
        emailAddress: String,
        notificationId: CoachNotificationIdEnum
    ) {
        if (configuration.hasFeature(notificationId.feature)) {
            add(
                CoachNotificationItem.NotificationsTitleDescriptionItem(
                    notificationId.texts.title,
                    listOf(emailAddress.getEmailTitleIds()),
                    notificationId
                )
            )
        }
    }

    /**
     * A row needs both the feature and a subscription entry with the enum's code. For example, an
     * entry with no subscribed known channel still adds the row, with the enum's default
     * description.
     */
    private fun MutableList<CoachNotificationItem>.addNotificationIfEnabled(
        notifications: List<CoachNotifications>,
        notificationId: CoachNotificationIdEnum
    ) {
        if (configuration.hasFeature(notificationId.feature)) {
            val notification = findCoachNotification(notificationId.code, notifications)
            if (notification != null) {
                add(
                    CoachNotificationItem.NotificationsTitleDescriptionItem(
                        notificationId.texts.title,
                        notification.toNotificationIds() ?: listOf(notificationId.texts.defaultDescription),
                        notificationId
                    )
                )
            }
        }
    }

    /**
     * A card counts only if its pfmId is neither null nor empty and its status code equals
     * ACTIVE's code. The result is recomputed on every call.
     */
    private fun List<Account>.getActiveCards(): List<PfmCard> {
        return flatMap { account ->
            account.cards.filter { card ->
                card.pfmId.isNullOrEmpty().not() && card.cardStatus.code == CardStatusCode.ACTIVE.code
            }
        }
    }

    /**
     * Only subscribed channels with a recognised code are kept, because mapNotNull drops the null
     * results of fromCode. Sorting by code gives a fixed label order whatever the input order. An
     * empty result becomes null, so the caller falls back to the default description.
     */
    private fun CoachNotifications.toNotificationIds(): List<Int>? {
        val code = subscriptions.filter { it.isSubscribed }.mapNotNull { NotificationChannel2.fromCode(it.channelCode) }
            .sortedBy { it.code }
            .map { it.labelRes }
        return code.ifEmpty { null }
    }

    private fun buildMenu(
        notificationsList: List<CoachNotifications>,
        accounts: List<Account>,
        emailAddress: String,
        cardList: List<NotificationCard>
    ): MutableList<CoachNotificationItem> {
        // The order is fixed: the info box first, then the account section, then the card section.
        // The info box needs the DISCLAIMER flag, and OLD_ALERTS picks the variant with a link and
        // a true flag over the one without.
        return mutableListOf<CoachNotificationItem>().apply {
            if (configuration.hasFeature(CoachFeature.NOTIFICATIONS_CARD_DISCLAIMER)) {
                if (configuration.hasFeature(CoachFeature.NOTIFICATIONS_CARD_OLD_ALERTS)) {
                    CoachInfoBoxType.PROMO.apply {
                        add(CoachNotificationItem.InfoBoxItem(titleRes.toMessage(), descriptionRes.toMessage(), true, linkRes?.toMessage()))
                    }
                } else {
                    CoachInfoBoxType.PROMO_WITHOUT_LINK.apply {
                        add(CoachNotificationItem.InfoBoxItem(titleRes.toMessage(), descriptionRes.toMessage(), false))
                    }
                }
            }
            addAccountNotifications(notificationsList, accounts)
            addCardNotifications(notificationsList, accounts, emailAddress, cardList)
        }
    }

    // The section is added only when at least one notification follows its title
    private fun MutableList<CoachNotificationItem>.addAccountNotifications(
        notificationsList: List<CoachNotifications>,
        accounts: List<Account>
    ) {
        mutableListOf<CoachNotificationItem>().apply {
            add(CoachNotificationItem.SectionTitleItem(R.string.coach_notifications_accounts_title))
            // With no accounts, the temporary list holds only the title and is dropped by the size
            // check below.
            if (accounts.isNotEmpty()) {
                addNotificationIfEnabled(notificationsList, CoachNotificationIdEnum.ACCOUNT_BALANCE)
                addNotificationIfEnabled(notificationsList, CoachNotificationIdEnum.SALARY)
                addNotificationIfEnabled(notificationsList, CoachNotificationIdEnum.RETIREMENT_DEPOSIT)
                addNotificationIfEnabled(notificationsList, CoachNotificationIdEnum.ALLOWANCE_DEPOSIT)
                addNotificationIfEnabled(notificationsList, CoachNotificationIdEnum.CHECK_DEBIT)
                // The URSSAF row appears only when at least one account is a pro account.
                if (accounts.any { it.isProAccount }) {
                    addNotificationIfEnabled(notificationsList, CoachNotificationIdEnum.URSSAF_DEBIT)
                }
                addNotificationIfEnabled(notificationsList, CoachNotificationIdEnum.TRANSACTIONS)
            }
        }.also { list ->
            if (list.size > 1) {
                addAll(list)
            }
        }
    }

    private fun MutableList<CoachNotificationItem>.addCardNotifications(
        notificationsList: List<CoachNotifications>,
        accounts: List<Account>,
        emailAddress: String,
        cardList: List<NotificationCard>
    ) {
        // The title is added only with active cards, but the email row can be added without it.
        // Pending operations imply active cards, because both checks use getActiveCards. So with
        // no active cards, the list holds at most the email row, which is then dropped.
        mutableListOf<CoachNotificationItem>().apply {
            if (accounts.hasActiveCards()) {
                add(CoachNotificationItem.SectionTitleItem(R.string.coach_notifications_cards_title))
            }
            if (accounts.hasPendingCardOperations()) {
                addNotificationIfEnabled(notificationsList, CoachNotificationIdEnum.CARD_OUTSTANDING)
            }
            if (accounts.hasActiveCards()) {
                addNotificationIfEnabled(notificationsList, CoachNotificationIdEnum.CARD_WITHDRAWAL)
                addNotificationIfEnabled(notificationsList, CoachNotificationIdEnum.CARD_PAYMENT)
                addNotificationIfEnabled(notificationsList, CoachNotificationIdEnum.FOREIGN_TRANSACTION_SUCCESS)
                addNotificationIfEnabled(notificationsList, CoachNotificationIdEnum.DISTANT_PAYMENT)
                addNotificationIfEnabled(notificationsList, CoachNotificationIdEnum.FOREIGN_TRANSACTION)
                addNotificationIfEnabled(notificationsList, CoachNotificationIdEnum.REMOTE_TRANSACTION)
            }
            if (configuration.hasFeature(CoachFeature.NOTIFICATIONS_CARD_USAGE) && cardList.isNotEmpty()) {
                addEmailNotification(emailAddress, CoachNotificationIdEnum.CARD_USAGE)
            }
        }.also {
            // The check needs two items. For example, a title plus the email row passes, while a
            // lone email row with no title is discarded.
            if (it.size >= 2) {
                addAll(it)
            }
        }
    }

    /**
     * A card is pending when it is an active card with deferred debit, so this is true only when
     * hasActiveCards is also true.
     */
    private fun List<Account>.hasPendingCardOperations(): Boolean {
        return getActiveCards().any {
            it.isDeferredDebit
        }
    }

    private fun List<Account>.hasActiveCards(): Boolean {
        return getActiveCards().isNotEmpty()
    }

    /**
     * These fallbacks replace a failing source with an empty value, so one failure leaves its part
     * of the menu empty instead of failing the whole zip.
     */
    private fun emptyCardsOnError(it: Throwable) = emptyList<CoachNotifications>()

    private fun emptyAccountsOnError(it: Throwable) = emptyList<Account>()

    private fun emptyCardListOnError(it: Throwable) = emptyList<NotificationCard>()

    /**
     * An empty email leads to the "missing" channel label in getEmailTitleIds.
     */
    private fun emptyEmailOnError(it: Throwable) = ""

    private fun String.getEmailTitleIds(): Int {
        return if (isNotEmpty()) R.string.coach_notifications_email_channel else R.string.coach_notifications_email_channel_missing
    }

    /**
     * The zip waits for all four sources. It builds the Quadruple in argument order, and the
     * destructuring in loadNotifications depends on that order.
     */
    private fun zipMenuData(): Single<Quadruple<List<CoachNotifications>, List<Account>, String, List<NotificationCard>>> {
        return Single.zip(
            coachNotificationsUseCase.notifications.onErrorReturn(::emptyCardsOnError),
            coachNotificationsUseCase.accounts.onErrorReturn(::emptyAccountsOnError),
            coachUserUseCase.preferredEmail.onErrorReturn(::emptyEmailOnError),
            coachCardNotificationRepository.getCards().onErrorReturn(::emptyCardListOnError),
            ::Quadruple
        )
    }

    private fun loadNotifications() {
        // Placeholders replace whatever the list showed, so each resume briefly shows loading rows
        // before the real menu.
        view.showPlaceholders()
        zipMenuData().execute({ (notificationsList, accounts, emailAddress, cardList) ->
            val menu = buildMenu(
                notificationsList,
                accounts,
                emailAddress,
                cardList
            )
            // Without any section or info box there is nothing to show
            if (menu.any { it is CoachNotificationItem.SectionTitleItem || it is CoachNotificationItem.InfoBoxItem }) {
                view.showMenu(menu)
            } else {
                // The named argument keeps the default title and changes only the message.
                view.showError(errorMessage = R.string.coach_notifications_empty_message)
            }
        }, {
            // The error callback uses both defaults of showError.
            view.showError()
        })
    }

    override fun onSimpleNotificationClicked(notification: CoachNotificationIdEnum) {
        // The selection is stored on the shared use case before the view navigates, so it is
        // already set when openNotificationSettings runs.
        coachNotificationsUseCase.notificationType = notification
        view.openNotificationSettings()
    }

    override fun onPromoLinkClicked() = view.openWebView()

    override fun getAlertNotificationUrl(): String {
        return configuration.getCoachModule().formatParam(UrlKey.ALERT_NOTIFICATION_URL_KEY)
    }

    override fun onResume() {
        loadNotifications()
    }

    companion object
}
