package fr.lantabex.pulsar.coach.ui.notifications.accountschoice.standard

import fr.lantabex.pulsar.coach.ui.notifications.accountschoice.common.AccountsChoicePresenter
import unnamed.AnalyticsTagger
import unnamed.CardsChoiceRequests
import unnamed.CoachNotificationFilter
import unnamed.NotificationsAccountsChoiceUseCase
import unnamed.SchedulerProvider

class CoachNotificationsAccountsChoicePresenter(
    scheduler: SchedulerProvider,
    private val tagManager: AnalyticsTagger,
    private val notificationsAccountsChoiceUseCase: NotificationsAccountsChoiceUseCase,
    private val notificationsUseCase: CoachNotificationFilter
) : AccountsChoicePresenter(scheduler, tagManager, notificationsAccountsChoiceUseCase, notificationsUseCase) {

    /**
     * The in-progress state and the click tag come before the save request starts.
     */
    override fun reset() {
        viewState.showError()
        tagManager.tag(TAG)

        // Both the request and the selection are derived from the current notification type.
        notificationsAccountsChoiceUseCase.saveAccountsChoice(
            CardsChoiceRequests.from(notificationsUseCase.notificationType),
            notificationsUseCase.notificationType.selection()
        )
            .execute(
                {
                    // Success path; updateViewState runs after either outcome.
                    viewState.showContent()
                    updateViewState()
                },
                {
                    // Failure path.
                    viewState.showEmpty()
                    updateViewState()
                }
            )
    }

    private companion object {
        /**
         * Analytics event sent on every save tap.
         */
        const val TAG = "comptes_application_Clickevent_alerte_choixdescomptesasuivre_enregistrer"
    }
}
