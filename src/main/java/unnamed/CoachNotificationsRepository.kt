package unnamed

import fr.lantabex.pulsar.comm.meniga.model.userevents.UserEventTypeSubscriptionMeniga
import fr.lantabex.pulsar.comm.meniga.model.userevents.UserEventsSubscriptionDetailUpdateMeniga
import fr.lantabex.pulsar.comm.meniga.model.userevents.UserEventsSubscriptionMeniga
import fr.lantabex.pulsar.comm.meniga.model.userevents.UserEventsSubscriptionSettingsMeniga
import fr.lantabex.pulsar.comm.meniga.model.userevents.UserEventsSubscriptionUpdateV2Meniga
import io.reactivex.rxjava3.core.Single

/**
 * The user's coach notifications, read from and written to the PFM server's user event
 * subscriptions.
 */
class CoachNotificationsRepository(private val userEventsSubscriptionRepository: UserEventsSubscriptionRepository) {

    fun getNotifications(): Single<List<CoachNotifications>> =
        userEventsSubscriptionRepository.subscriptionDetails().map { it.toCoachNotifications() }

    /** Sends [update] and gives back the notifications as the server now holds them. */
    fun updateNotification(update: NotificationBundle): Single<List<CoachNotifications>> =
        userEventsSubscriptionRepository.updateSubscription(
            UserEventsSubscriptionUpdateV2Meniga(
                userEventTypeIdentifiers = update.notificationIds,
                subscriptions = update.channels?.map { UserEventsSubscriptionDetailUpdateMeniga(it.getChannel(), it.isSubscribed()) },
                subscriptionSettings = update.settings.map { UserEventsSubscriptionSettingsMeniga(it.id, it.value) }
            )
        ).map { it.toCoachNotifications() }

    private fun UserEventsSubscriptionMeniga.toCoachNotifications() = data.map { it.toCoachNotification() }

    private fun UserEventTypeSubscriptionMeniga.toCoachNotification(): CoachNotifications = CoachNotifications(
        id = userEventTypeIdentifier.orEmpty(),
        subscriptions = subscriptions.orEmpty().map {
            NotificationSubscription(it.channelName.orEmpty(), it.isSubscribed == true, it.canUpdateSubscription == true)
        },
        childrenCoachNotifications = children.orEmpty().map { it.toCoachNotification() },
        settings = settings.orEmpty().map { EventAlert(it.identifier.orEmpty(), it.value.orEmpty()) }
    )
}
