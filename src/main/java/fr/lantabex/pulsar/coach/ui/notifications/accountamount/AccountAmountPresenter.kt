/*
 * Drives the account-balance alert settings screen. On start it loads notifications and accounts
 * together, finds the account-balance notification, and seeds the settings state with the alert at
 * indexNotification. It then renders the threshold type, amount and selected-account count. User
 * edits go through notificationsSettingsUseCase, and every refresh reads its currentState back.
 * Account selection is handed to another screen through notificationsUseCase.selectedIds and read
 * back from notificationsAccountsChoiceUseCase in hideLoading. Saving and deleting both send a
 * request built from currentState, currentNotification and indexNotification.
 */
package fr.lantabex.pulsar.coach.ui.notifications.accountamount

import fr.lantabex.pulsar.coach.domain.model.enums.CoachNotificationIdEnum
import unnamed.Account
import unnamed.AccountAmountSettings
import unnamed.AccountAmountView
import unnamed.AccountPlurals
import unnamed.AccountsChoiceUseCase
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.CoachNotificationFilter
import unnamed.CoachNotifications
import unnamed.JsonConverter
import unnamed.NotificationBundle
import unnamed.BalanceSettings
import unnamed.findCoachNotification
import unnamed.NotificationsSettingsUseCase
import unnamed.SchedulerProvider
import unnamed.StringResources
import unnamed.ThresholdLabels
import unnamed.ThresholdType
import io.reactivex.rxjava3.core.Single

class AccountAmountPresenter(
    scheduler: SchedulerProvider,
    private val notificationsUseCase: CoachNotificationFilter,
    private val notificationsSettingsUseCase: NotificationsSettingsUseCase,
    private val notificationsAccountsChoiceUseCase: AccountsChoiceUseCase,
    private val objectMapper: JsonConverter,
    private val tagManager: AnalyticsTagger,
    private val indexNotification: Int
) : BasePresenter<CoachNotificationsAccountAmountSettingsView>(scheduler), AccountAmountView {

    /**
     * Set only in loadNotifications and stays null until both sources succeed. buildUpdateRequest
     * and persistSelectedAccounts use whatever value it holds.
     */
    private var currentNotification: CoachNotifications? = null
    /**
     * String ids of the notification's target accounts. It is filled in loadNotifications before
     * persistSelectedAccounts filters against it.
     */
    private var selectedAccountIds: List<String> = emptyList()

    private fun updateSelectedCountText() {
        val selectedCount = notificationsSettingsUseCase.currentState.accountIds.size
        // The plural form follows the number of ids in the settings state. The two arguments are
        // that count and the number of target accounts, for example 2 and 5 when two of five are
        // chosen.
        view.showChoiceAccountDetail(
            StringResources.plural(
                AccountPlurals.selectedAccounts, selectedCount, selectedCount.toString(), selectedAccountIds.size.toString()
            )
        )
    }

    private fun persistSelectedAccounts() {
        val selectedValues =
            (currentNotification?.let {
                // getOrNull yields null when indexNotification is -1 or past the decoded alerts.
                // In that case a default AccountAmountSettings is used, as it is when no
                // notification has loaded.
                BalanceSettings.balances(it, objectMapper).getOrNull(
                    indexNotification
                )
            } ?: AccountAmountSettings()).apply {
                // Keeps only ids whose string form is among the targets: ids [1, 2, 3] with
                // targets ["2", "3", "7"] leave [2, 3].
                accountIds = accountIds.filter { selectedAccountIds.contains(it.toString()) }
            }
        notificationsSettingsUseCase.save(selectedValues)
        // Runs after save so the view shows the state just stored.
        refreshSummary()
    }

    private fun refreshSummary() {
        val settings = notificationsSettingsUseCase.currentState
        view.showAccountTypes(settings.thresholdType, ThresholdType.getAll())
        view.showAmount(settings.amount)
        updateSelectedCountText()
    }

    private fun buildUpdateRequest(deleteNotification: Boolean = false): NotificationBundle {
        return notificationsSettingsUseCase.buildRequest(
            objectMapper = objectMapper,
            notificationRequestType = CoachNotificationIdEnum.messageIdsFor(notificationsUseCase.notificationType),
            currentNotification = currentNotification,
            position = indexNotification,
            deleteNotification = deleteNotification
        )
    }

    private fun zipNotificationsAndAccounts(): Single<Pair<List<CoachNotifications>, List<Account>>> {
        // Emits once both sources succeed. If either fails, no pair is built and the error
        // callback runs.
        return Single.zip(
            notificationsUseCase.notifications,
            notificationsUseCase.accounts,
            AccountsPairCombiner
        )
    }

    private fun loadNotifications() {
        view.showLoader()
        subscribe(
            zipNotificationsAndAccounts(),
            { notificationsAccounts ->
                val notifications = notificationsAccounts.first
                val accounts = notificationsAccounts.second

                currentNotification = findCoachNotification(
                    CoachNotificationIdEnum.ACCOUNT_BALANCE.code,
                    notifications
                )
                // Without an account-balance notification, the loader is left up and only the
                // generic error shows.
                if (currentNotification == null) {
                    view.showGenericError()
                } else {
                    view.hideLoader()
                    // Must come before persistSelectedAccounts, whose filter reads this list.
                    selectedAccountIds = notificationsUseCase.getNotificationTargets(accounts)
                    persistSelectedAccounts()
                }
            },
            { view.showGenericError() }
        )
    }

    override fun showEmptyState() {
        // Exposes the current selection as strings before opening the choice screen.
        // AccountsChoicePresenter reads selectedIds from its CoachNotificationFilter when binding
        // accounts.
        notificationsUseCase.selectedIds =
            notificationsSettingsUseCase.currentState.accountIds.map { it.toString() }
        view.launchForResult()
    }

    override fun showError() {
        view.showSettingsUpdateProgress(ThresholdLabels.deletionInProgress)
        // Sends the same kind of request as a save, but with deleteNotification set. The screen
        // closes only on success.
        subscribe(
            notificationsUseCase.observeNotificationUpdates(buildUpdateRequest(true)),
            { view.closeScreen() },
            { view.showUpdateToast(ThresholdLabels.deletionFailed) })
    }

    override fun start() {
        loadNotifications()
        view.enableSaveButton(false)
        // An index of -1 hides delete; the same index makes persistSelectedAccounts fall back to
        // default settings.
        view.setDeleteButtonVisible(indexNotification != -1)
    }

    override fun navigateBack() {
        trackSaveEvent()
        // Kept disabled while the request runs and re-enabled only if it fails.
        view.enableSaveButton(false)
        view.showSettingsUpdateProgress(ThresholdLabels.savingInProgress)
        subscribe(
            notificationsUseCase.observeNotificationUpdates(buildUpdateRequest()),
            {
                view.closeScreen()
                // Stores currentState again once the update request has succeeded.
                notificationsSettingsUseCase.save(
                    notificationsSettingsUseCase.currentState
                )
            },
            {
                view.showUpdateToast(ThresholdLabels.savingFailed)
                view.enableSaveButton(true)
            })
    }

    override fun hideLoading() {
        // Replaces the selection only when the choice use case reports one. Ids that are not
        // integers are dropped, so ["12", "x"] becomes [12].
        if (notificationsAccountsChoiceUseCase.hasSelectedAccounts()) {
            notificationsSettingsUseCase.updateSelectedAccountIds(notificationsAccountsChoiceUseCase.selectedAccountIds()
                .mapNotNull { it.toIntOrNull() })
        }
        refreshSummary()
    }

    override fun showAmount(type: ThresholdType) {
        notificationsSettingsUseCase.updateThresholdType(type)
        refreshAlertState()
    }

    override fun showMessage(amount: String) {
        // Text that is empty, not numeric or out of Int range becomes null: "150" gives 150 and
        // "15a" gives null.
        notificationsSettingsUseCase.updateAmount(amount.toIntOrNull())
        refreshAlertState()
    }

    private fun trackSaveEvent() {
        val amount = notificationsSettingsUseCase.currentState.amount
        // A missing threshold type is sent as an empty string.
        val criteria = notificationsSettingsUseCase.currentState.thresholdType?.tagValue.orEmpty()

        tagManager.tag(
            "comptes_application_Clickevent_alertesursolde_configuration_enregistrer",
            "criteres" to criteria,
            "montantNotification" to amount.toString()
        )
    }

    private fun refreshAlertState() {
        // Passes isSaveAllowed and the negation of isDisabled. Called after every threshold or
        // amount edit.
        view.enableSaveButton(
            notificationsSettingsUseCase.isSaveAllowed,
            !notificationsSettingsUseCase.isDisabled
        )
    }
}
