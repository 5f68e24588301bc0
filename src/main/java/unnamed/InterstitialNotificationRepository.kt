package unnamed

import fr.lantabex.pulsar.comm.bapi.model.interstitial.notifications.InterstitialNotificationBapi

class InterstitialNotificationRepository(
    private val apiFacade: InterstitialRepository2,
    private val configuration: AppConfiguration,
    private val mobilePlatform: String
) {

    /**
     * Acknowledges [notification] for the configured bank code, ignoring the response element.
     */
    fun acknowledge(notification: InterstitialNotification): lm1 {
        // Only the notification id and the configured bank code are sent.
        return this.apiFacade.acknowledge(
            notification.notificationId,
            configuration.getBank().getBankCode()
        ).v()
    }

    /**
     * Loads the notifications for the mobile platform, keeping only one that has an interstitial.
     * Errors complete without emitting.
     */
    fun loadNotifications(): ga5<InterstitialNotification> {
        // The filter must stay ahead of the map so that InterstitialNotification never receives a
        // null interstitial.
        return this.apiFacade.fetchNotifications(this.mobilePlatform)
            .o(ss6<InterstitialNotificationBapi> { it.interstitial != null })
            .o(qi3<InterstitialNotificationBapi, InterstitialNotification> { InterstitialNotification(it.interstitial) })
            .r()
    }
}
