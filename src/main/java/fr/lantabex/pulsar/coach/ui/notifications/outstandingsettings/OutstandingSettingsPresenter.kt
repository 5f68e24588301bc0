/*
 * Loads the card outstanding notification, seeds the pending settings with its frequency and
 * threshold, and shows both to the view. View edits update the pending settings through
 * notificationsSettingsUseCase and recompute the save button. Saving turns those settings into an
 * update request. start must run first, because the edit handlers work on settings that
 * updateSummary seeds.
 */
package fr.lantabex.pulsar.coach.ui.notifications.outstandingsettings

import fr.lantabex.pulsar.coach.domain.model.enums.CoachNotificationIdEnum
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.CoachNotificationFilter
import unnamed.CoachNotifications
import unnamed.OutstandingSettingsPresenterContract
import unnamed.PendingThresholdEvents
import unnamed.OutstandingNotificationRecurrence
import unnamed.SchedulerProvider
import unnamed.OutstandingThresholdSettings
import unnamed.ThresholdSettings
import unnamed.findCoachNotification

class OutstandingSettingsPresenter(
    scheduler: SchedulerProvider,
    private val tagManager: AnalyticsTagger,
    private val notificationsUseCase: CoachNotificationFilter,
    private val notificationsSettingsUseCase: PendingThresholdEvents
) : BasePresenter<OutstandingSettingsView>(scheduler), OutstandingSettingsPresenterContract {

    /**
     * Stays null until a CARD_OUTSTANDING entry is found, and stays null if the list has none.
     */
    private var currentNotification: CoachNotifications? = null

    private fun updateSummary() {
        val settings = currentNotification?.settings
        val frequency = ThresholdSettings.findFrequency(settings)
        view.showFrequencies(OutstandingNotificationRecurrence.getValues(), frequency)

        val amount = ThresholdSettings.findThresholdValue(settings)
        view.showAmount("$amount")
        // Records the loaded amount and frequency as the values that setThreshold, setFrequency
        // and buildRequest later work on.
        notificationsSettingsUseCase.updateSettings(
            OutstandingThresholdSettings(
                amount,
                frequency
            )
        )
    }

    private fun loadNotifications() {
        view.showCardsLoader()
        subscribe(notificationsUseCase.notifications, {
            currentNotification = findCoachNotification(CoachNotificationIdEnum.CARD_OUTSTANDING.code, it)
            // apply returns the non-null notification, so the elvis branch runs only when no
            // matching entry was found.
            currentNotification?.apply {
                view.hideCardsLoader()
                updateSummary()
            } ?: view.showGenericError()
        }, {
            view.showGenericError()
        })
    }

    private fun trackSaveClick() {
        tagManager.tag(
            "comptes_application_Clickevent_alerteencourscarte_configuration_enregistrer",
            *arrayOf(
                "criteres" to notificationsSettingsUseCase.getSettings().frequency.tagValue,
                "montantNotification" to notificationsSettingsUseCase.getSettings().threshold.toString()
            )
        )
    }

    private fun refreshSaveButton() {
        view.enableSaveButton(
            notificationsSettingsUseCase.hasPendingChanges(),
            !notificationsSettingsUseCase.hasThreshold()
        )
    }

    override fun onRetry() {
        // Disabled before the request starts, so another tap cannot resubmit while it runs; it is
        // re-enabled only on error.
        view.enableSaveButton(false)
        trackSaveClick()
        view.showSettingsLoader()
        subscribe(
            notificationsUseCase.observeNotificationUpdates(
                notificationsSettingsUseCase
                    .buildRequest(CoachNotificationIdEnum.messageIdsFor(notificationsUseCase.notificationType))
            ), {
                view.showSettingsSuccess()
                // On success, the view shows the confirmation and then dismisses it, which ends
                // the screen.
                view.onSettingsUpdateDismissed()
            }, {
                view.showGenericError()
                view.enableSaveButton(true)
            })
    }

    override fun start() {
        loadNotifications()
        // The button starts disabled, so nothing can be saved until an edit makes changes pending.
        view.enableSaveButton(false)
    }

    override fun showMessage (amount: String){
        // Empty, non-numeric or overflowing text becomes 0; for example "", "12a" and
        // "99999999999" all store 0.
        notificationsSettingsUseCase.setThreshold(amount.toIntOrNull() ?: 0)
        refreshSaveButton()
    }

    override fun showOutstandingSettings(frequency: OutstandingNotificationRecurrence) {
        notificationsSettingsUseCase.setFrequency(frequency)
        refreshSaveButton()
    }

}
