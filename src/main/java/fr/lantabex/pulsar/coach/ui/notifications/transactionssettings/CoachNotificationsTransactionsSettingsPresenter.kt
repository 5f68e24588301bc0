/*
 * Drives the screen that edits one transactions alert, stored as entry indexNotification inside
 * the coach notification whose code is TRANSACTIONS. start calls fetchData, which loads the
 * notifications and keeps the match in currentNotification. showSettings then parses that entry's
 * subscriptions, seeds notificationsSettingsUseCase with the chosen one and fills the view. Each
 * edit handler writes to that same editor object and calls refreshView to update the save button.
 * refresh (save) and onDeleteClicked both send a request built by buildUpdateRequest from
 * currentNotification, so they only carry the loaded notification after fetchData has succeeded.
 */
package fr.lantabex.pulsar.coach.ui.notifications.transactionssettings

import fr.lantabex.pulsar.coach.domain.model.enums.CoachNotificationIdEnum
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.CoachNotificationFilter
import unnamed.CoachNotifications
import unnamed.CoachNotificationsTransactionsSettingsActions
import unnamed.CoachStringResources
import unnamed.CoachNotificationsTransactionsSettings
import unnamed.Income
import unnamed.JsonConverter
import unnamed.NotificationBundle
import unnamed.NotificationSettingsEditor
import unnamed.PaymentType
import unnamed.SchedulerProvider
import unnamed.findCoachNotification
import unnamed.parseSubscriptions
import unnamed.toTextResource

class CoachNotificationsTransactionsSettingsPresenter(
    scheduler: SchedulerProvider,
    private val tagManager: AnalyticsTagger,
    private val notificationsUseCase: CoachNotificationFilter,
    private val notificationsSettingsUseCase: NotificationSettingsEditor,
    private val objectMapper: JsonConverter,
    private val indexNotification: Int
) : BasePresenter<CoachNotificationsTransactionsSettingsView>(scheduler),
    CoachNotificationsTransactionsSettingsActions {

    /**
     * Stays null until fetchData finds the TRANSACTIONS notification, and stays null if that
     * lookup fails.
     */
    private var currentNotification: CoachNotifications? = null

    private fun showSettings() {
        // getOrNull yields null for -1 or any index past the list, so a new or missing alert
        // starts from default CoachNotificationsTransactionsSettings.
        val settings = currentNotification
            ?.let {
                it.parseSubscriptions(
                    objectMapper
                )
            }
            ?.getOrNull(indexNotification)
            ?: CoachNotificationsTransactionsSettings()
        // Seeds the editor that the change handlers, trackScreen, refreshView and
        // buildUpdateRequest all call into afterwards.
        notificationsSettingsUseCase.setSettings(settings)

        // Only a null name falls back to the default title; an empty name is passed through as an
        // empty text.
        view.showTitle(
            settings.name?.toTextResource()
                    ?: CoachStringResources.alert_transactions_default.toTextResource()
        )
        // The flag is true for both a null and an empty name.
        view.initializeName(settings.name.orEmpty(),
            settings.name.isNullOrEmpty())
        view.initializeAmount(settings.amount)
        view.showIncomeOptions(settings.income, Income.entries)
        view.showTypes(settings.typeList, PaymentType.entries)
    }

    /**
     * [isDeletion] whether the request deletes the notification
     */
    private fun buildUpdateRequest(isDeletion: Boolean): NotificationBundle {
        // Save and delete share this payload builder and differ only in isDeletion; the message
        // ids depend on the filter's notificationType.
        return notificationsSettingsUseCase.buildNotificationPayload(
            objectMapper,
            CoachNotificationIdEnum.messageIdsFor(notificationsUseCase.notificationType),
            currentNotification,
            indexNotification,
            isDeletion
        )
    }

    override fun start() {
        fetchData()
        view.enableSaveButton(false)

        // An index of -1 means a new alert, so there is nothing to delete.
        view.showDeleteButton(indexNotification != -1)
    }

    private fun fetchData() {
        view.showLoading()
        // The first lambda handles the loaded list and the second handles a failed load.
        notificationsUseCase.notifications.execute(
            { notifications ->
                currentNotification =
                    findCoachNotification(
                        CoachNotificationIdEnum.TRANSACTIONS.code,
                        notifications
                    )
                // A missing TRANSACTIONS entry is reported the same way as a failed request, and
                // the loader is not hidden on that path.
                if (currentNotification == null) {
                    view.showServiceUnavailable()
                } else {
                    view.hideLoading()
                    showSettings()
                }
            },
            { view.showServiceUnavailable() }
        )
    }

    override fun refresh() {
        // Acts as the save action: the button stays disabled while the request runs and is
        // re-enabled only by the error callback.
        view.enableSaveButton(false)

        trackScreen()
        view.updateToasterProgress(CoachStringResources.TOAST_SAVING)
        notificationsUseCase.observeNotificationUpdates(buildUpdateRequest(false)).execute(
            {
                view.onToasterDismissed()

                // On success, the editor's current settings are passed back into setSettings;
                // nothing here re-enables save.
                notificationsSettingsUseCase.setSettings(notificationsSettingsUseCase.getSettings())
            },
            {
                view.showToasterProgress(CoachStringResources.TOAST_ERROR)
                view.enableSaveButton(true)
            })
    }

    private fun trackScreen() {
        val threshold = notificationsSettingsUseCase.getSettings().amount
        val income = notificationsSettingsUseCase.getSettings().income?.tagValue.orEmpty()
        // For example, income tag "a" and types with tags "b" and "c" give criteres "a | b,c"; a
        // null income gives " | b,c".
        val types = notificationsSettingsUseCase.getSettings().typeList.joinToString(separator = ",") { it.tagValue }
        tagManager.tag(
            "comptes_application_Clickevent_alertepersonnalisee_configuration",
            "montantNotification" to threshold.toString(),
            "criteres" to "$income | $types"
        )
    }

    /**
     * On failure this shows a delete error toast and, unlike refresh, leaves the save button
     * untouched.
     */
    override fun onDeleteClicked() {
        view.updateToasterProgress(CoachStringResources.TOAST_DELETING)
        notificationsUseCase.observeNotificationUpdates(buildUpdateRequest(true)).execute(
            {
                view.onToasterDismissed()
            },
            {
                view.showToasterProgress(CoachStringResources.TOAST_DELETE_ERROR)
            }
        )
    }

    override fun onAmountChanged(amount: String) {
        // toIntOrNull accepts a sign, so "-5" stays -5, while "", "12a" or a value beyond Int
        // range all become 0.
        notificationsSettingsUseCase.setCount(amount.toIntOrNull() ?: 0)
        refreshView()
    }

    override fun onTitleChanged(title: String) {
        notificationsSettingsUseCase.setTitle(title)
        refreshView()
    }

    override fun onTypeChanged(type: PaymentType) {
        notificationsSettingsUseCase.toggleType(type)
        refreshView()
    }

    override fun onIncomeChanged(income: Income) {
        notificationsSettingsUseCase.setIncome(income)
        refreshView()
    }

    /**
     * The first flag comes from needsSave, and the second is true while the editor reports
     * incomplete settings.
     */
    private fun refreshView() {
        view.enableSaveButton(
            notificationsSettingsUseCase.needsSave(),
            !notificationsSettingsUseCase.isComplete()
        )
    }
}
