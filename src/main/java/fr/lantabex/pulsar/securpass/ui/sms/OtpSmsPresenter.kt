/*
 * Drives the SMS one-time-code step of enrolment and tells the view what to show. setEnabled is
 * the entry point: it shows the loader, tags the page load, and then checks the activation code,
 * first starting an agency enrolment when the user was invited by an agency. Once that check
 * succeeds, the phone number and the SMS code are fetched for display. When the user completes the
 * code, showMessage validates it and sends each failure kind to its own handler. Most outcomes are
 * also logged and tagged for analytics.
 */
package fr.lantabex.pulsar.securpass.ui.sms

import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassBlockedSMSException
import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassErrorOTPSMSException
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.AuthenticationMethod2
import unnamed.BasePresenter
import unnamed.OtpSmsContract
import unnamed.ProcessingState
import unnamed.SchedulerProvider
import unnamed.SecurPassEnrolmentPresenter
import unnamed.ServiceErrorType
import unnamed.StringIds
import unnamed.prefixSecurPassLog
import unnamed.tagError
import unnamed.tagEvent

class OtpSmsPresenter(
    scheduler: SchedulerProvider,
    private val enrolmentUseCase: SecurPassEnrolmentPresenter,
    private val tagManager: AnalyticsTagger
) : BasePresenter<OtpSmsContract.View>(scheduler), OtpSmsContract.Presenter {

    /**
     * Set to VALIDATION_PROCESSING while a code is being validated and reset to DEFAULT after a
     * wrong code.
     */
    private var state = ProcessingState.DEFAULT

    /**
     * Wrong code: the failure is tagged and logged, the input is unlocked, and the view shows the
     * wrong-code message and clears its fields.
     */
    private fun onSmsError(error: Throwable) {
        tagManager.tagError(
            "securpass_application_Pageload_verificationidentiteotpsmsko",
            ServiceErrorType.WRONG_SMS_INPUT
        )
        Timber.e(error, "Error on OTP SMS".prefixSecurPassLog())
        state = ProcessingState.DEFAULT
        view.enableInput()
        view.showStep(StringIds.otp_sms_wrong_code)
    }

    /**
     * Blocked code: the failure is tagged and the view shows the blocking screen, whose button
     * finishes the activity.
     */
    private fun onSmsBlocked() {
        Timber.e("Error on OTP SMS - blocked".prefixSecurPassLog())
        tagManager.tagError(
            "securpass_application_Pageload_activation_erreur",
            ServiceErrorType.SEVERAL_INPUT
        )
        view.showLoading()
    }

    /**
     * A fetched code is typed into the view's display; a fetch failure only shows the code-error
     * text.
     */
    private fun loadEnrolment() {
        enrolmentUseCase.getSmsCode().subscribeSingle(
            onSuccess = { view.showTitle(it) },
            onError = { view.showErrorCode(StringIds.otp_sms_code_error) }
        )
    }

    /**
     * doFinally unlocks the input after both success and failure. On success the phone number is
     * shown, the SMS code is fetched and the loader is hidden; on failure the loader is hidden and
     * a generic error is shown.
     */
    private fun validateCode() {
        enrolmentUseCase.validateActivationCode().doFinally { view.enableInput() }.subscribeCompletable(
            onComplete = {
                displayPhoneNumber()
                loadEnrolment()
                view.showContent()
            },
            onError = {
                Timber.e("Error on validateActivationCode ${it.message}".prefixSecurPassLog())
                tagManager.tagError(
                    "securpass_application_Pageload_autre_erreur",
                    ServiceErrorType.fromThrowable(it)
                )
                view.showContent()
                view.displayGenericError(it)
            }
        )
    }

    /**
     * Called from the call-advisor button; the event is tagged and the confirmation dialog is
     * opened.
     */
    override fun hideProgress() {
        tagManager.tagEvent(
            "securpass_application_Pageload_popinvousdevezappelervotreconseiller"
        )
        view.hideContent()
    }

    /**
     * The input is locked and the toaster shown before validation starts. Success dismisses the
     * toaster through hideEmptyState. A failure dismisses it and then branches on the exception
     * type; any other error shows the unavailable screen, which finishes the activity.
     */
    override fun showMessage(sms: String) {
        state = ProcessingState.VALIDATION_PROCESSING
        view.showDialog()
        view.showRetry()
        enrolmentUseCase.validateOtp(sms).subscribeCompletable(
            onComplete = {
                view.hideEmptyState()
            },
            onError = {
                view.dismissDialog()
                when (it) {
                    is SecurPassBlockedSMSException -> onSmsBlocked()
                    is SecurPassErrorOTPSMSException -> onSmsError(it)
                    else -> {
                        Timber.e(it, "Error on OTP SMS".prefixSecurPassLog())
                        view.hideLoading()
                    }
                }
            }
        )
    }

    /**
     * Both branches end in validateCode; the agency branch reaches it only after enrolment
     * succeeds.
     */
    override fun setEnabled(invitationFromAgency: Boolean) {
        view.navigateBack6()
        tagManager.tagEvent(
            "securpass_application_Pageload_verificationidentiteotpsms"
        )
        if (invitationFromAgency) {
            callEnrolmentRequest()
        } else {
            validateCode()
        }
    }

    /**
     * When no identification code is available, nothing is sent to the view.
     */
    private fun displayPhoneNumber() {
        enrolmentUseCase.getIdentificationCode()?.let {
            view.showMessage(it)
        }
    }

    /**
     * Starts enrolment with a null first argument and the AGENCY method. Errors are handled
     * exactly as in validateCode's error branch.
     */
    private fun callEnrolmentRequest() {
        enrolmentUseCase.startEnrolment(null, AuthenticationMethod2.AGENCY).subscribeCompletable(
            onComplete = { validateCode() },
            onError = {
                Timber.e("Error on callEnrolmentRequest ${it.message}".prefixSecurPassLog())
                tagManager.tagError(
                    "securpass_application_Pageload_autre_erreur",
                    ServiceErrorType.fromThrowable(it)
                )
                view.showContent()
                view.displayGenericError(it)
            }
        )
    }

    /**
     * Called from the dialog's OK button; the view opens the contact screen.
     */
    override fun showProgress() {
        view.enableActions()
    }

    /**
     * Called from the view's isDismissible.
     */
    override fun close() {
        enrolmentUseCase.showPinEntry()
    }
}
