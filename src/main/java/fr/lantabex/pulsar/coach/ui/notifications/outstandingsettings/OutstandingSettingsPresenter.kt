package fr.lantabex.pulsar.coach.ui.notifications.outstandingsettings

import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.CoachNotificationFilter
import unnamed.CoachNotificationType
import unnamed.CoachNotifications
import unnamed.CoachNotificationsMapper
import unnamed.OutstandingSettingsPresenterContract
import unnamed.PendingThresholdEvents
import unnamed.RecurrenceType2
import unnamed.SchedulerProvider
import unnamed.ThresholdUpdate
import unnamed.findFrequency
import unnamed.findThresholdValue

class OutstandingSettingsPresenter(
    scheduler: SchedulerProvider,
    private val tagManager: AnalyticsTagger,
    private val notificationsUseCase: CoachNotificationFilter,
    private val notificationsSettingsUseCase: PendingThresholdEvents
) : BasePresenter<OutstandingSettingsView>(scheduler), OutstandingSettingsPresenterContract {

    /**
     * Null until notifications load, or when mapping finds no card-outstanding notification.
     */
    private var currentNotification: CoachNotifications? = null

    private fun updateSummary() {
        val settings = currentNotification?.settings
        val frequency = settings.findFrequency()
        view.showFrequencies(RecurrenceType2.values, frequency)

        val amount = settings.findThresholdValue()
        view.showAmount("$amount")
        // Seeds the pending settings with the loaded values so later edits are compared against
        // them.
        notificationsSettingsUseCase.setSettings(
            ThresholdUpdate(
                amount,
                frequency
            )
        )
    }

    private fun loadNotifications() {
        view.showCardsLoader()
        subscribeSafely(notificationsUseCase.getNotifications(), {
            // apply returns its non-null receiver, so the elvis branch runs only when mapping
            // yields null.
            currentNotification = CoachNotificationsMapper.map(CoachNotificationType.CARD_OUTSTANDING.value, it)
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
            event = "comptes_application_Clickevent_alerteencourscarte_configuration_enregistrer",
            data = *arrayOf(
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
        // Disabled while the request runs and re-enabled on failure below, preventing duplicate
        // submissions.
        view.enableSaveButton(false)
        trackSaveClick()
        view.showSettingsSuccess()
        subscribeSafely(
            notificationsUseCase.observeNotificationUpdates(
                notificationsSettingsUseCase
                    .buildRequest(CoachNotificationType.from(notificationsUseCase.getCurrentType()))
            ), {
                // On success the dismiss callback finishes the activity.
                view.onSettingsUpdateDismissed()
            }, {
                view.showSettingsLoader()
                view.enableSaveButton(true)
            })
    }

    override fun start() {
        loadNotifications()
        // Nothing has been edited yet, so save starts disabled.
        view.enableSaveButton(false)
    }

    override fun showMessage (amount: String){
        // Unparsable input maps to 0, e.g. "" → 0 and "2147483648" → 0 (overflow).
        notificationsSettingsUseCase.setThreshold(amount.toIntOrNull() ?: 0)
        refreshSaveButton()
    }

    override fun showOutstandingSettings(frequency: RecurrenceType2) {
        notificationsSettingsUseCase.setFrequency(frequency)
        refreshSaveButton()
    }

}
