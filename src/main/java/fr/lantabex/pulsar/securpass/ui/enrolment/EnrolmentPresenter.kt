/*
 * Runs the presenter side of SecurPass enrolment: it checks the phone-state permission, loads the
 * account state, decides whether enrolment may go on, then follows the use case's stream of
 * UserAuthenticationState values. Each state emitted is mapped to one view call, and the state
 * just before it is remembered, so the PIN screen can tell a retry after Failed from a first
 * attempt. The loaded account state and the permission flag are kept in fields that later state
 * handling and hasError() read. The permission check must complete before the account state is
 * loaded, and stop() disposes the enrolment stream.
 */
package fr.lantabex.pulsar.securpass.ui.enrolment

import unnamed.isEnrolmentEnabled
import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType
import unnamed.AccountList
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.EnrolmentEligibilityChecker
import unnamed.SecurPassEnrolmentPresenterContract
import unnamed.MessageCodeExtractor
import unnamed.PhoneStatePermissionChecker
import unnamed.ProvisionSource
import unnamed.SchedulerProvider
import unnamed.SecurPassEnrolmentPresenter
import unnamed.SecurPassManager
import unnamed.ServiceErrorType
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.SecurPassEnrolmentView
import unnamed.UserAuthenticationState
import unnamed.tagError

/**
 * enrolmentOriginType and isFromOnBoarding are fixed for the activity's lifetime and feed both
 * initEnrolment and hasError().
 */
internal class EnrolmentPresenter(
    scheduler: SchedulerProvider,
    private val enrolmentUseCase: SecurPassEnrolmentPresenter,
    private val stateUseCase: SecurPassManager,
    private val securPassPermissionController: PhoneStatePermissionChecker,
    private val pulsarConfiguration: AppConfiguration,
    private val enrolmentOriginType: EnrolmentOriginType,
    private val tagManager: AnalyticsTagger,
    private val isFromOnBoarding: Boolean,
    private val mandatoryHelper: EnrolmentEligibilityChecker
) : BasePresenter<SecurPassEnrolmentView>(scheduler),
    SecurPassEnrolmentPresenterContract {

    /// Activity

    override fun start() {

        super.start()

        // Called before navigateByStatus so the view's consent request starts ahead of the status
        // load.
        view.hideContent()

        navigateByStatus()

    }

    override fun stop() {

        // Only the enrolment stream kept in subscription is disposed here.
        subscription?.dispose()

        super.stop()

    }

    /**
     * Navigate by the status of Securpass account
     */
    private fun navigateByStatus() {
        // andThen subscribes to loadData only after the permission check completes, so
        // permissionGranted is set first; an error in the check skips the load and lands in
        // onError.
        val securPassStatus = checkPermission().andThen(stateUseCase.loadData())

        securPassStatus.subscribeSingle(
            onSuccess = { state ->
                when {
                    // A user who may not enrol continues only when enrolment is enabled in
                    // configuration and the agency invited them. Otherwise the activity is closed.
                    state.isInError() ->
                        view.showErrorPage()

                    // Example: with enrolment not allowed, enabled in configuration and an agency
                    // invitation present, the flow continues; if either is missing the activity
                    // closes.
                    state.isEnrolmentAllowed().not() ->
                        if (pulsarConfiguration.isEnrolmentEnabled().not() ||
                            state.hasAgencyInvitation().not()
                        ) {
                            view.hideLoader()
                        } else {
                            onStateLoaded(state)
                        }

                    else -> onStateLoaded(state)
                }
            },
            onError = { error ->
                tagManager.tagError(
                    "securpass_application_Pageload_autre_erreur",
                    ServiceErrorType.fromThrowable(error)
                )

                view.showError()
            }
        )
    }

    /**
     * Check the phone state permission
     */
    private fun checkPermission() = securPassPermissionController.shouldAskForPhonePermission()
        .doOnSuccess { hasPermission ->
            permissionGranted = hasPermission
        }
        .ignoreElement()

    ///
    /// OTP / Enrolment management
    ///
    private var subscription: Disposable? = null
    /**
     * Stays null until onStateLoaded; while it is null, showOffer receives UNDEFINED,
     * setButtonEnabled receives false and hasError() passes a null eligibility type.
     */
    private var securPassState: AccountList? = null
    /**
     * Holds the value emitted by shouldAskForPhonePermission; the Pending state requests the
     * permission only when it is true.
     */
    private var permissionGranted = false

    /**
     * Start the Enrolment process
     */
    private fun observeEnrolmentState(isBiometrySet: Boolean) {
        // Local to this subscription, so each new enrolment stream starts with no previous state.
        var previousState: UserAuthenticationState? = null

        // hasInvitation receives isBiometrySet, which onStateLoaded fills from the account's
        // hasAgencyInvitation().
        subscription =
            enrolmentUseCase.initEnrolment(
                enrolmentOriginType = enrolmentOriginType,
                hasInvitation = isBiometrySet,
                enrolmentState = UserAuthenticationState.Disabled
            )
                .observeOn(scheduler.mainScheduler())
                .subscribe({ state ->
                    handleState(state, previousState)
                    // Updated only after handleState, so the handler always compares against the
                    // state emitted just before.
                    previousState = state
                }, {
                    // An error ends the stream, so no later states are handled.
                    view.showError()
                }
                )
    }

    private fun handleState(state: UserAuthenticationState, prevState: UserAuthenticationState?) {

        when (state) {

            // The use case (re)starts the flow with RiskAssessment, names the friendly name step Skipped and the
            // card step VerifyCard.
            UserAuthenticationState.Disabled, UserAuthenticationState.RiskAssessment -> {
                // The loader is shown before risk collection and hidden when it completes; no
                // error callback is passed here.
                view.showRetry()

                enrolmentUseCase.launchRiskCollect().subscribeCompletable(
                    onComplete = {
                        view.showSuccess()
                    }
                )
            }

            UserAuthenticationState.Cancelled, UserAuthenticationState.Skipped -> {
                view.showOffer(
                    securPassState?.provisionSource
                    ?: ProvisionSource.UNDEFINED
                )
            }


            is UserAuthenticationState.PinCreation -> {
                // Example: Failed then PinCreation calls setLoading with the state's error flag;
                // any other predecessor, including none, calls showDialog.
                if (prevState == UserAuthenticationState.Failed) {
                    view.setLoading(state.displayDifferentPinError)
                } else {
                    view.showDialog()
                }
            }

            UserAuthenticationState.Pending -> {
                if (permissionGranted) {
                    view.showEmptyState()
                }

                view.setButtonEnabled(
                    securPassState?.hasAgencyInvitation() == true
                )
            }

            // Every Failed state leads to the confirmation PIN screen.
            UserAuthenticationState.Failed ->
                view.showProgress()

            is UserAuthenticationState.Biometric ->
                view.showMessage(state.keyringId)

            is UserAuthenticationState.Success ->
                view.setRefreshing(state.isBiometryActivated)

            UserAuthenticationState.Completed, UserAuthenticationState.VerifyCard ->
                view.dismissDialog()

            is UserAuthenticationState.Interstitial -> {
            }
            // Interstitial, Locked and any other state leave the view unchanged.
            UserAuthenticationState.Locked -> {
            }

            else -> {
            }
        }
    }

    override fun onMessageReceived(message: String) {
        // An empty extracted code is reported as an SMS error instead of being emitted.
        val code = MessageCodeExtractor.extract(message)

        if (code.isNotEmpty()) {
            enrolmentUseCase.emitSmsCode(code)
        } else {
            enrolmentUseCase.onSmsError()
        }
    }

    private fun onStateLoaded(state: AccountList) {
        // Invalidates the view's menu before the state is stored, then starts the enrolment stream
        // with the stored state available.
        view.hideKeyboard()

        securPassState = state

        observeEnrolmentState(state.hasAgencyInvitation())
    }

    override fun hasError(): Boolean {
        // Delegates entirely to the eligibility checker; before the state is loaded it receives a
        // null eligibility type.
        return mandatoryHelper.isEnrolmentRequired(
            isFromOnBoarding = isFromOnBoarding,
            eligibilityType = securPassState?.provisionSource,
            enrolmentOriginType = enrolmentOriginType
        )
    }
}
