/*
 * Exposes the accounts-choice presenter under this class name, passing the scheduler, analytics
 * tagger, accounts-choice use case and notification filter straight through unchanged.
 */
package unnamed

import fr.lantabex.pulsar.coach.ui.notifications.accountschoice.common.AccountsChoicePresenter

class AccountsChoiceNotificationsViewModel(
    scheduler: SchedulerProvider,
    tagManager: AnalyticsTagger, notificationsAccountsChoiceUseCase: AccountsChoiceUseCase,
    notificationsUseCase: CoachNotificationFilter
) : AccountsChoicePresenter(
    scheduler, tagManager, notificationsAccountsChoiceUseCase,
    notificationsUseCase
)
