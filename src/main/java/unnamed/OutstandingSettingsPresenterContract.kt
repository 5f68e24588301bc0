package unnamed

import fr.lantabex.pulsar.coach.ui.notifications.outstandingsettings.OutstandingSettingsView

/**
 * What the card outstanding alert settings screen asks of its presenter: the amount typed, the
 * frequency chosen and the save.
 */
interface OutstandingSettingsPresenterContract : ViewPresenter<OutstandingSettingsView> {
    fun showMessage(amount: String)

    fun showOutstandingSettings(frequency: OutstandingNotificationRecurrence)

    fun onRetry()
}
