/*
 * Drives the friendly-name screen during enrolment. Confirming sends the name to the enrolment use
 * case. On success, the returned value goes back to that use case once the view's loader is
 * dismissed; on failure, the error is logged, tagged and shown. Cancelling returns to PIN entry.
 */
package fr.lantabex.pulsar.securpass.ui.settings.friendlyName

import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.DialogView2
import unnamed.SecurPassFriendlyNamePresenterContract
import unnamed.SchedulerProvider
import unnamed.SecurPassEnrolmentPresenter
import unnamed.ServiceErrorType
import unnamed.tagError
import unnamed.tagEvent

internal class EnrolmentNamePresenter(
    scheduler: SchedulerProvider,
    private val enrolmentUseCase: SecurPassEnrolmentPresenter,
    private val tagManager: AnalyticsTagger
) : BasePresenter<DialogView2>(scheduler),
    SecurPassFriendlyNamePresenterContract {

    override fun showError(friendlyName: String) {
        view.hideKeyboard()
        val friendlyNameObs = enrolmentUseCase.updateFriendlyName(friendlyName)
        // The success value is not emitted straight away: emitState receives it only when the
        // loader's hide runs the callback given to setOnConfirmListener.
        subscribe(
            friendlyNameObs,
            {
                view.setOnConfirmListener {
                    enrolmentUseCase.emitState(it)
                }
            },
            {
                Timber.e(it)
                // The error type here is derived from the throwable, unlike the fixed technical
                // type used by UpdateNamePresenter.
                tagManager.tagError(
                    "securpass_application_Pageload_autre_erreur",
                    ServiceErrorType.fromThrowable(it)
                )
                view.show(it)
            }
        )
    }

    override fun start() {
        super.start()
        tagManager.tagEvent("securpass_application_Pageload_renseignementnomdutelephone")
        view.hideProgress()
    }

    override fun onCancel() {
        enrolmentUseCase.showPinEntry()
    }
}
