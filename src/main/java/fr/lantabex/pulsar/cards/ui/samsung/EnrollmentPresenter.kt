/*
 * Turns the enrollment use case's activation-state stream into screen changes on the enrollment
 * view. Both ways of finishing the activity first end the session.
 */
package fr.lantabex.pulsar.cards.ui.samsung

import unnamed.ActivationStatus
import unnamed.CardSamsungEnrollmentView
import unnamed.BasePresenter
import unnamed.SamsungCardEnrollment
import unnamed.SchedulerProvider
import unnamed.SecurPassView3
import unnamed.SessionManager

class EnrollmentPresenter(
    scheduler: SchedulerProvider,
    private val useCase: SamsungCardEnrollment,
    private val sessionManager: SessionManager
) : BasePresenter<CardSamsungEnrollmentView>(scheduler), SecurPassView3 {

    override fun start() {
        super.start()
        subscribe(
            useCase.stateSubject,
            { result ->
                when (result) {
                    ActivationStatus.Expired -> view.showRetry()
                    is ActivationStatus.Scheduled -> view.showMessage(result.activationDate)
                    ActivationStatus.Inactive -> view.navigateBack()
                    // Active is not reported straight away: the session is logged out first, and
                    // only then does showLoading finish the activity with approval.
                    ActivationStatus.Active -> logOutAndFinish()
                    else -> view.showError()
                }
            }
        )
    }

    override fun onRefresh() {
        // onErrorComplete turns a failed logout into completion, so hideLoading still runs and the
        // activity is cancelled even when logout fails.
        subscribeCompletable(
            sessionManager.logout().onErrorComplete(),
            {
                view.hideLoading()
            }
        )
    }

    private fun logOutAndFinish() {
        subscribeCompletable(
            sessionManager.logout().onErrorComplete(),
            {
                view.showLoading()
            }
        )
    }
}
