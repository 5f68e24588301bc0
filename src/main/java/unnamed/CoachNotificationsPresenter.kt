package unnamed

import fr.lantabex.pulsar.coach.domain.model.enums.CoachNotificationIdEnum
import fr.lantabex.pulsar.coach.ui.notifications.main.CoachNotificationsMainView

/**
 * What the coach notifications main screen asks of its presenter.
 */
interface CoachNotificationsPresenter : ViewPresenter<CoachNotificationsMainView> {
    fun onSimpleNotificationClicked(notification: CoachNotificationIdEnum)

    fun onPromoLinkClicked()

    fun getAlertNotificationUrl(): String

    fun onResume()
}
