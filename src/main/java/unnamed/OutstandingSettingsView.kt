/*
 * View side of the outstanding settings screen: it shows a recurrence setting, retries and
 * displays plain-text messages.
 */
package unnamed

import fr.lantabex.pulsar.coach.ui.notifications.outstandingsettings.OutstandingSettingsPresenter

interface OutstandingSettingsView : ViewPresenter<OutstandingSettingsPresenter> {
    fun showOutstandingSettings(outstandingSettings: OutstandingNotificationRecurrence)

    fun onRetry()

    fun showMessage(message: String)
}
