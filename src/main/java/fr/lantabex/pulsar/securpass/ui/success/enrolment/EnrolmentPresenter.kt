/*
 * Drives the enrolment success screen: the title comes from the enrolment use case, and onRetry
 * finalizes enrolment and picks a confirmation message by whether the result has a positive delay.
 * onContinue and onBack either finish the flow or go back, depending on whether notifications are
 * enabled. Each finalize outcome tags an analytics event and calls showContent, so the loader
 * shown first is cleared either way.
 */
package fr.lantabex.pulsar.securpass.ui.success.enrolment

import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.EnrolmentSuccessView
import unnamed.NotificationSettingsHelper
import unnamed.PinBiometricSetupType
import unnamed.SchedulerProvider
import unnamed.SecurPassEnrolmentPresenter
import unnamed.ServiceErrorType
import unnamed.prefixSecurPassLog
import unnamed.tagError
import unnamed.tagEvent
import unnamed.toConfirmationDelay

class EnrolmentPresenter(scheduler: SchedulerProvider,
                         private val notificationController: NotificationSettingsHelper,
                         private val enrolmentUseCase: SecurPassEnrolmentPresenter,
                         private val tagManager: AnalyticsTagger
) : BasePresenter<EnrolmentConfirmationView>(scheduler), EnrolmentSuccessView {

    override val title: String
        get() = enrolmentUseCase.getFriendlyName()

    override fun onContinue() {
        // With notifications off, the view goes back instead of finishing the flow; onBack reuses
        // this same choice.
        if (notificationController.isNotificationsEnabled()) {
            view.finishFlow()
        } else {
            view.onBackPressed()
        }
    }

    override fun onRetry() {
        view.showLoader()
        // On error, the throwable is mapped to a ServiceErrorType for tagging, and the content
        // comes back before the error dialog is shown.
        execute(enrolmentUseCase.finalizeEnrolment(), onSuccess = {
            if (it.delay > 0) {
                // A delay of 3 takes this branch and passes the converted delay to the view; 0 or
                // a negative delay takes the else branch, which passes no delay.
                tagManager.tagEvent("securpass_application_Pageload_enrolementsecurpassok_avecdelai")
                view.displayEnrolmentConfirmationMessage(PinBiometricSetupType.ENROLMENT_WITH_DELAY, it.toConfirmationDelay())
            } else {
                tagManager.tagEvent("securpass_application_Pageload_enrolementsecurpassok_sansdelai")
                view.displayEnrolmentConfirmationMessage(PinBiometricSetupType.ENROLMENT)
            }
            Timber.e("Finalize OK with delay = ${it.delay > 0}".prefixSecurPassLog())
            view.showContent()
        },
                onError = {
                    Timber.e(it, "Error on finalize".prefixSecurPassLog())
                    tagManager.tagError("securpass_application_Pageload_autre_erreur", ServiceErrorType.fromThrowable(it))
                    view.showContent()
                    view.showErrorDialog()
                })
    }

    override fun onBack() = onContinue()

    /**
     * Closing goes to the enrolment use case, not to the view.
     */
    override fun onClose() = enrolmentUseCase.emitSmsSent()

}
