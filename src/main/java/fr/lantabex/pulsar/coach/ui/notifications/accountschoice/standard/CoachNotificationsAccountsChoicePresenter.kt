/*
 * Saves the account choice for the current coach notification type. reset() first calls
 * view.showError() and tags the click. It then asks the accounts use case to save the message ids
 * and the setting key, both derived from notificationsUseCase.notificationType. The result goes to
 * view.showContent() on success and to view.showEmpty() on failure, and each path ends with
 * updateViewState().
 */
package fr.lantabex.pulsar.coach.ui.notifications.accountschoice.standard

import fr.lantabex.pulsar.coach.domain.model.enums.CoachNotificationIdEnum
import fr.lantabex.pulsar.coach.ui.notifications.accountschoice.common.AccountsChoicePresenter
import unnamed.AnalyticsTagger
import unnamed.CoachNotificationFilter
import unnamed.AccountsChoiceUseCase
import unnamed.SchedulerProvider

class CoachNotificationsAccountsChoicePresenter(
    scheduler: SchedulerProvider,
    private val tagManager: AnalyticsTagger,
    private val notificationsAccountsChoiceUseCase: AccountsChoiceUseCase,
    private val notificationsUseCase: CoachNotificationFilter
) : AccountsChoicePresenter(scheduler, tagManager, notificationsAccountsChoiceUseCase, notificationsUseCase) {

    override fun reset() {
        view.showError()
        tagManager.tag(TAG)

        // Both arguments come from the same notificationType, so the ids and the key always
        // describe one notification type.
        notificationsAccountsChoiceUseCase.saveChoices(
            CoachNotificationIdEnum.messageIdsFor(notificationsUseCase.notificationType),
            notificationsUseCase.notificationType.settingKey
        )
            .execute(
                {
                    view.showContent()
                    // This runs in both callbacks, so the view state is refreshed whether the save
                    // succeeds or fails.
                    updateViewState()
                },
                {
                    view.showEmpty()
                    updateViewState()
                }
            )
    }

    /**
     * TAG is the analytics event sent each time reset() runs, before the save's outcome is known.
     */
    private companion object {
        const val TAG = "comptes_application_Clickevent_alerte_choixdescomptesasuivre_enregistrer"
    }
}
