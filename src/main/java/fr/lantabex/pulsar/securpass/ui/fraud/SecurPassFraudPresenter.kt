/*
 * Handles the fraud-screen choices. Each choice tags an analytics event, then runs the caller's
 * fraudAction. When a keyring id is given, the user is first logged out and updated. Without an
 * id, the action runs at once.
 */
package fr.lantabex.pulsar.securpass.ui.fraud

import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.DialogView
import unnamed.SchedulerProvider
import unnamed.UserParametersUpdater
import unnamed.tagEvent

/**
 * Presenter that handles 3DS Fraud screen.
 */
class SecurPassFraudPresenter(
    scheduler: SchedulerProvider,
    private val securPassLoggedUserController: UserParametersUpdater,
    private val tagManager: AnalyticsTagger
) : BasePresenter<Any>(scheduler), DialogView {

    override fun showConfirmation(keyringId: String?, tag: String, fraudAction: () -> Unit) {
        tagManager.tagEvent(tag)
        keyringId?.let {
            val completable = securPassLoggedUserController.logoutAndUpdateUser(it)

            // Both the success and error callbacks run fraudAction, so the user is still navigated
            // on even if the logout or update fails.
            completable.execute({ fraudAction() }, { fraudAction() })
        } ?: fraudAction()
    }
}
