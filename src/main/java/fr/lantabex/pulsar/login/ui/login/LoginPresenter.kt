/*
 * Turns the login use case's stream of AuthStep values into AuthenticationState screens for the
 * view, and passes view actions back to the use case. Setters such as showCredentials, showEmail,
 * showInfo and setRememberMe store values that start() hands to startLogin. start() then
 * subscribes to the step flow and the biometric state. Each step is appended to loginStates, and
 * the mapped state becomes lastState, which later drives cancel behaviour and
 * isStrongAuthenticationStep. isSessionActive goes true in start() and hideLoader() and false once
 * a Connected step builds a Success result; onCancel tears down the use case session only while it
 * is true.
 */
package fr.lantabex.pulsar.login.ui.login

import fr.lantabex.pulsar.login.domain.biometric.BiometricAuthenticationManager
import fr.lantabex.pulsar.login.domain.biometric.BiometricState
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.SecurpassInactiveException
import fr.lantabex.pulsar.sdk.domain.model.ServiceType
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import timber.log.Timber
import unnamed.AuthStatePerformanceTracker
import unnamed.AppConfiguration
import unnamed.AuthenticationState
import unnamed.BasePresenter
import unnamed.DateFormats
import unnamed.AuthStep
import unnamed.LoginStrings
import unnamed.LoginType
import unnamed.LoginUseCase
import unnamed.LoginView2
import unnamed.Message
import unnamed.PasswordResetPhase
import unnamed.SchedulerProvider
import unnamed.StringResources
import unnamed.TasSessionManager
import unnamed.TimeFormats

/**
 * Presenter for the login view.
 */
internal class LoginPresenter(
    scheduler: SchedulerProvider,
    private val loginUseCase: LoginUseCase,
    private val riskAssessmentUseCase: TasSessionManager,
    private val biometricManager: BiometricAuthenticationManager,
    private val pulsarConf: AppConfiguration,
    private val loginTagManager: LoginRouter,
    private val performanceController: AuthStatePerformanceTracker
) : BasePresenter<LoginView>(scheduler), LoginView2 {

    /**
     * Decides in onCancel whether the use case session must be cleared or the view can simply
     * close.
     */
    private var isSessionActive: Boolean = false
    /**
     * Holds the last non-null state sent to the view, and stays null until the first mapped step;
     * onCancel and isStrongAuthenticationStep read it.
     */
    private var lastState: AuthenticationState? = null
    /**
     * This field and the four below are read only by start(), so they reach startLogin only if set
     * before it runs.
     */
    private var identifier: String? = null
    private var identifierLabel: String? = null
    private var token: String? = null
    private var rememberMe: Boolean = false
    private var phase: PasswordResetPhase? = null
    /**
     * Never cleared here, so it keeps every step seen since this presenter was created;
     * buildLoginResult scans it.
     */
    private val loginStates: MutableList<AuthStep> = ArrayList()

    ////////////////////////////////////////////////////////////////////////////

    override fun start() {
        super.start()
        isSessionActive = true
        loginUseCase.startLogin(identifier, identifierLabel, token, rememberMe, phase)
        // Tags with isRememberMe(), which reflects whether the use case holds an auth token, not
        // the rememberMe field.
        loginTagManager.tagLoginStart(isRememberMe())

        // This extra subscription exists only when synthesis preloading is on, and it passes every
        // raw step to the performance tracker.
        if (loginUseCase.shouldLoadCustomerSynthesis()) {
            subscribe(loginUseCase.stateFlow, { state ->
                performanceController.onStateChanged(state)
            })
        }

        // The main subscription; completion of the flow is ignored.
        subscribe(loginUseCase.stateFlow, this::handleLoginState, {
            // A failing state flow ends on an Error state with no LoginType.
            view.navigateTo(AuthenticationState.Error(it, null))
        }, {})

        // Errors and completion of the biometric flow are ignored.
        subscribe(biometricManager.biometricState, this::handleBiometricManagerState, {}, {})
    }

    /**
     * Idle and Error both just hide the keyboard, RecognitionSuccess cancels the view, and any
     * other biometric state is ignored.
     */
    private fun handleBiometricManagerState(biometricState: BiometricState) {
        when (biometricState) {
            BiometricState.Idle -> {
                view.hideKeyboard()
            }
            is BiometricState.Error -> {
                view.hideKeyboard()
            }
            is BiometricState.RecognitionSuccess -> {
                view.onCancel()
            }
            else -> Unit
        }
    }

    private fun handleLoginState(state: AuthStep) {
        // Recorded before mapping, so steps that fall to the else branch are still stored.
        loginStates.add(state)
        var newState: AuthenticationState? = null

        when (state) {
            is AuthStep.Connected -> {
                // Besides building the result, this clears isSessionActive, so a later onCancel
                // closes without clearing the session.
                newState = buildLoginResult(newPassword = state.isTemporary)
            }
            AuthStep.Complete -> {
                newState = AuthenticationState.Aborted
            }
            is AuthStep.TppSuccess -> {
                newState = AuthenticationState.Tpp(state.redirect, pulsarConf.userParameters.loginMethod)
            }
            AuthStep.Idle -> {
                newState = AuthenticationState.Started
            }
            // Both loading-type steps map to the same Unknown state.
            AuthStep.Loading, AuthStep.Waiting -> {
                newState = AuthenticationState.Unknown
            }
            is AuthStep.InputUser -> {
                newState = AuthenticationState.Login(state.userId)
            }
            is AuthStep.InputPassword -> {
                newState = AuthenticationState.Password(
                    keys = state.keys,
                    change = false,
                    biometry = state.shouldUseBiometry,
                    fallback = state.fallback,
                    shouldMemorizeLogin = state.shouldMemorizeLogin,
                    isTemporary = state.isTemporary
                )
            }
            is AuthStep.Dismissed -> {
                newState = AuthenticationState.Dismissed
            }
            is AuthStep.NewPassword -> {
                // Marks the password screen as a change; biometry and the other parameters keep
                // their defaults.
                newState = AuthenticationState.Password(
                    keys = state.keys,
                    change = true,
                    fallback = false
                )
            }
            is AuthStep.InputOtpSms -> {
                newState = AuthenticationState.Sms(
                    state.safePhoneNumber, state.minSize, state.maxSize, state.fallback
                )
            }
            is AuthStep.InputOtpEmail -> {
                newState = AuthenticationState.Email(
                    state.emailAddress, state.minSize, state.maxSize, state.fallback
                )
            }
            is AuthStep.ClientTypeSelection -> {
                newState = AuthenticationState.ClientTypeSelection(state.types)
            }
            is AuthStep.Cancelled -> {
                newState = AuthenticationState.Cancelled
            }
            is AuthStep.InputEmv -> {
                newState = AuthenticationState.Emv(state.fallback, state.mode, state.challenge)
            }
            is AuthStep.Ready -> {
                newState = AuthenticationState.Ready
            }
            is AuthStep.Pending -> {
                newState = AuthenticationState.Pending
            }
            is AuthStep.WaitSecurPass -> {
                newState = AuthenticationState.SecurPassOutBand(state.friendlyName, state.fallbackAvailable)
            }
            // An expired step is shown as Skipped.
            AuthStep.Expired -> {
                newState = AuthenticationState.Skipped
            }
            is AuthStep.InputSecurPass -> {
                newState = AuthenticationState.SecurPassInBand(state.transactionId, state.fallbackAvailable)
            }
            is AuthStep.Error -> {
                newState = mapErrorState(state)
            }
            is AuthStep.Warning -> {
                newState = mapTransitionState(state)
            }
            AuthStep.BankSelection -> {
                newState = AuthenticationState.BankSelection
            }
            // Both maintenance steps map to one Maintenance screen.
            AuthStep.MaintenanceNotice, AuthStep.RegionalMaintenance -> {
                newState = AuthenticationState.Maintenance
            }
            AuthStep.SecondaryIdentifierInput -> {
                newState = AuthenticationState.SecondaryId
            }
            AuthStep.ProfessionalRedirection -> {
                newState = AuthenticationState.ProfessionalRedirection
            }
            AuthStep.PrivateRedirection -> {
                newState = AuthenticationState.Redirect
            }
            is AuthStep.BiometryReset -> {
                newState = AuthenticationState.Biometry
            }
            else -> Unit
        }

        // newState stays null only for steps in the else branch; those are recorded but never
        // shown, stored or tagged.
        if (newState != null) {
            // Warnings always animate and password screens animate only when temporary; for
            // example, an InputPassword step with isTemporary = true animates.
            val shouldAnimate = when (newState) {
                is AuthenticationState.Warning -> true
                is AuthenticationState.Password -> newState.isTemporary
                else -> false
            }

            // lastState is updated before the view navigates, so callbacks triggered by navigation
            // see the new state.
            lastState = newState
            view.navigateToStep(newState, shouldAnimate)
            loginTagManager.onLoginScreenChanged(newState)
        }
    }


    /**
     * isNewPassword is true if a NewPassword step was seen at any point, while newPassword comes
     * from the Connected step. For example, the steps InputPassword, NewPassword,
     * Connected(isTemporary = false) give isNewPassword = true and newPassword = false.
     */
    private fun buildLoginResult(newPassword: Boolean): AuthenticationState.Success {
        isSessionActive = false
        val shouldPreloadSynthesis = loginUseCase.shouldLoadCustomerSynthesis()
        val loginMethod = pulsarConf.userParameters.loginMethod
        val isNewPassword = loginStates.any { it is AuthStep.NewPassword }
        return AuthenticationState.Success(
            shouldPreloadSynthesis, loginMethod, isNewPassword, newPassword,
            resetPasswordWithSecurPass = loginUseCase.isForgotPasswordFlow()
        )
    }

    /**
     * A recoverable error gets a LoginType from the step that failed; for example, a failed
     * Processing step gives SMS, and an unlisted step gives null. A non-recoverable error is fatal
     * unless it is a SecurpassInactiveException, which stays a SECURPASS Error.
     */
    private fun mapErrorState(errorStep: AuthStep.Error): AuthenticationState {
        val errorState = if (errorStep.recoverable) {
            val step = errorStep.failedStep
            val type = when (step) {
                is AuthStep.Retrying -> LoginType.PASSWORD
                is AuthStep.Processing -> LoginType.SMS
                is AuthStep.SecurPassSet -> LoginType.SECURPASS
                is AuthStep.ValidatingEmail -> LoginType.EMAIL
                else -> null
            }
            AuthenticationState.Error(errorStep.error, type)
        } else {
            if (errorStep.error is SecurpassInactiveException) {
                AuthenticationState.Error(errorStep.error, LoginType.SECURPASS)
            } else {
                AuthenticationState.FatalError(errorStep.error)
            }
        }

        return errorState
    }

    private fun mapTransitionState(step: AuthStep.Warning): AuthenticationState {
        return AuthenticationState.Warning(step.message)
    }

    /**
     * With an auth token, only the transaction id and fallback flag are shown; without one, the
     * whole in-band state goes to a dialog.
     */
    override fun showLoginError(securPassConf: AuthenticationState.SecurPassInBand) {
        if (loginUseCase.hasAuthToken()) {
            view.showMessage(securPassConf.transactionId, securPassConf.fallback)
        } else {
            view.showDialog(securPassConf)
        }
    }

    /**
     * The view is cancelled before the use case switches to the chosen service type.
     */
    override fun openService(type: ServiceType) {
        view.onCancel()
        loginUseCase.selectServiceType(type)
    }

    /**
     * Parses an ISO instant in the device zone and picks a message by how far away the blocking
     * time is. Example: blocking at 10:05 and now 10:00 gives a threshold of 10:02, 10:05 is after
     * it, so the later-date message is used. If parsing fails, isNotToday stays true and a generic
     * message is shown.
     */
    override fun showUsername(date: String) {
        var message: Message
        var isNotToday = true
        try {
            val blockingDateTime = ZonedDateTime.parse(
                date,
                DateTimeFormatter.ISO_INSTANT.withZone(ZoneId.systemDefault())
            )
            // The two-minute margin makes a blocking time within the next two minutes count as
            // near.
            val now = ZonedDateTime.now().plusMinutes(2)
            isNotToday = blockingDateTime.isAfter(now)

            val value = if (isNotToday) LoginStrings.laterDateMessage else LoginStrings.nearDateMessage
            message = StringResources.fromResource(
                value,
                blockingDateTime.format(DateFormats.dayMonthYearSlash),
                blockingDateTime.format(TimeFormats.hhmmFrenchFormatter)
            )
        } catch (exception: Exception) {
            Timber.e("Error during date parsing")
            message = StringResources.fromResource(LoginStrings.dateParsingErrorMessage)
        }

        view.showError(message, isNotToday)
    }

    /**
     * The SMS code step is the strong authentication step: a lock there is the OTP SMS lock.
     */
    fun isStrongAuthenticationStep(): Boolean = lastState is AuthenticationState.Sms

    /**
     * Resets the phase and the rememberMe field before starting default authentication.
     */
    override fun showPasswordScreen() {
        showInfo(PasswordResetPhase.DEFAULT)
        setRememberMe(false)
        loginUseCase.startDefaultAuth()
    }

    override fun showEmail(token: String) {
        this.token = token
    }

    override fun showPassword(code: String) {
        val configuration = pulsarConf
        // A blank code is stored as a null bank code, and the change is written into the shared
        // configuration object.
        configuration.environment = configuration.environment.copy(bankCode = code.takeIf { it.isNotBlank() })
    }

    override fun showInfo(phase: PasswordResetPhase) {
        this.phase = phase
    }

    /**
     * Calls this presenter's onCancel, which may tear down the session, before asking the use case
     * for biometry.
     */
    override fun showSignUp() {
        onCancel()
        loginUseCase.requestBiometryIfNeeded()
    }

    override fun abort() {
        Timber.d("Operation aborted due to SecurPass reset")
        view.showLoading()
    }

    /**
     * Sets the session flag back to true so a later onCancel clears the forgot-password session.
     */
    override fun hideLoader() {
        isSessionActive = true
        showInfo(PasswordResetPhase.FORGOT_PASSWORD_WITH_SECURPASS)
        setRememberMe(false)
        loginUseCase.startForgotPasswordSecurPass()
    }

    override fun showForgotPassword() {
        loginUseCase.startForgotPasswordFromError()
    }

    override fun showCredentials(identifier: String, identifierLabel: String?) {
        this.identifier = identifier
        this.identifierLabel = identifierLabel
    }

    override fun showLoader() {
        view.hideLoading()
    }

    override fun showBiometric() {
        loginUseCase.showSecurPassConfirmation(true)
        loginUseCase.checkStateInvariant()
    }

    /**
     * Derived from the use case token on each call, independent of setRememberMe.
     */
    override fun isRememberMe(): Boolean {
        return loginUseCase.hasAuthToken()
    }

    override fun clearFields() {
        loginUseCase.startLogoutFlow()
    }

    override fun setRememberMe(value: Boolean) {
        rememberMe = value
    }

    override fun navigateHome() {
        val dashboardState = loginUseCase.observeBiometry()
        view.showState(dashboardState)
    }

    /**
     * The view is cancelled first. While a session is active, it is cleared, and without a token
     * the clearing is limited to five seconds, so a timeout reaches cancelAndClose(it) as an
     * error. The risk session is destroyed unless the last screen was Login. Otherwise the view
     * closes at once.
     */
    override fun onCancel() {
        view.onCancel()
        Timber.d("TAS Cancel authentication")
        if (isSessionActive) {
            var cancelation = loginUseCase.clearSessionForBiometry()
            if (!isRememberMe()) {
                cancelation = cancelation.timeout(5, TimeUnit.SECONDS)
            }

            subscribe(
                cancelation,
                {
                    view.cancelAndClose()
                },
                {
                    view.cancelAndClose(it)
                }
            )
            if (lastState !is AuthenticationState.Login) {
                subscribe(riskAssessmentUseCase.destroySession())
            }
        } else {
            view.cancelAndClose()
        }
    }

    /**
     * The failure is shown whether the logout succeeds or fails; only the failing path logs.
     */
    override fun showError(throwable: Throwable) {
        // silent log out
        subscribe(
            loginUseCase.logOutSession(),
                {
                    view.showFailure(throwable)
                },
                {
                    Timber.d("Failed to clear session")
                    view.showFailure(throwable)
                }
            )
    }

    ////////////////////////////////////////////////////////////////////////////

    companion object
}
