package unnamed

import fr.lantabex.pulsar.comm.bapi.model.interstitial.notifications.InterstitialNotificationBapi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class InterstitialNotificationRepository(
    private val apiFacade: InterstitialRepository2,
    private val configuration: AppConfiguration,
    private val mobilePlatform: String
) {

    /**
     * Acknowledges [notification] for the configured bank code, ignoring the response element.
     */
    fun acknowledge(notification: InterstitialNotification): Completable {
        // Only the notification id and the configured bank code are sent.
        return this.apiFacade.acknowledge(
            notification.notificationId,
            configuration.bank.bankCode
        ).ignoreElement()
    }

    /**
     * Loads the notifications for the mobile platform, keeping only one that has an interstitial.
     * Errors complete without emitting.
     */
    fun loadNotifications(): Maybe<InterstitialNotification> {
        // The filter must stay ahead of the map so that InterstitialNotification never receives a
        // null interstitial.
        return this.apiFacade.fetchNotifications(this.mobilePlatform)
            .filter(Predicate<InterstitialNotificationBapi> { it.interstitial != null })
            .map(Function<InterstitialNotificationBapi, InterstitialNotification> { InterstitialNotification(it.interstitial) })
            .onErrorComplete()
    }
}
