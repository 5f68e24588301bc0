/*
 * Drives the password-change screen by turning the login use case's steps into AuthenticationState
 * values for the view. setLoading renews the session, subscribes to stateFlow and shows Initial,
 * and handleLoginState maps each later AuthStep. On a Connected step with auth provided, the final
 * outcome waits on the biometric state stream, held in biometricDisposable and released in stop.
 * Every biometric outcome it handles ends in a Success state. Failed, error and idle outcomes also
 * flag biometry to be suggested through showPasswordChanged.
 */
package fr.lantabex.pulsar.login.ui.login.changepassword

import fr.lantabex.pulsar.login.domain.biometric.BiometricAuthenticationManager
import fr.lantabex.pulsar.login.domain.biometric.BiometricState
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.AuthStep
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.AuthenticationState
import unnamed.BasePresenter
import unnamed.ChangePasswordView as ChangePasswordContract
import unnamed.KeyedBiometryOnboarding
import unnamed.LoginUseCase
import unnamed.SchedulerProvider
import unnamed.SessionManager
import unnamed.UserSessionManager

internal class ChangePasswordPresenter(
    scheduler: SchedulerProvider,
    private val config: AppConfiguration,
    private val loginUseCase: LoginUseCase,
    private val sessionManager: SessionManager,
    private val onBoardingUseCase: KeyedBiometryOnboarding,
    private val biometricManager: BiometricAuthenticationManager,
    private val loginUserManager: UserSessionManager,
    private val tagManager: AnalyticsTagger
) : BasePresenter<ChangePasswordView>(scheduler), ChangePasswordContract {

    // biometry
    private var biometricDisposable: Disposable? = null

    private fun observeBiometricState() {
        // Drop any earlier subscription first so that a second Connected step does not leave two
        // handlers pushing the same Success to the view.
        biometricDisposable?.dispose()
        biometricDisposable = biometricManager.biometricState.subscribeBy(
            onNext = ::handleBiometricState
        )
    }

    /**
     * EnrollmentSuccess goes straight to Success, while Idle, Failed and Error go through
     * showPasswordChanged, which also updates the biometry suggestion flags; any other state is
     * ignored.
     */
    private fun handleBiometricState(state: BiometricState) = when (state) {
        is BiometricState.EnrollmentSuccess ->
            view.onLoginScreenChanged(AuthenticationState.Success(false, config.userParameters.loginMethod, true))
        BiometricState.Idle,
        BiometricState.Failed,
        is BiometricState.Error ->
            showPasswordChanged()
        else -> Unit
    }

    // login
    private fun observeLoginState(isFromAuthent: Boolean) = loginUseCase.stateFlow.handleSubscription(
        onNext = { handleLoginState(it, isFromAuthent) },
        onComplete = {},
        onError = { view.onLoginScreenChanged(AuthenticationState.Error(it, null)) }
    )

    /**
     * biometricAuthMandatory is the fromAuthent flag given to setLoading. It is only used as the
     * first Success argument when Connected arrives without auth provided.
     */
    private fun handleLoginState(nextState: AuthStep, biometricAuthMandatory: Boolean) {
        Timber.d("Login state is $nextState")
        val loginScreenState = when (nextState) {
            is AuthStep.Connected -> when {
                // Completed is shown for now, and the Success screen follows once
                // handleBiometricState receives a handled biometric state.
                loginUseCase.isAuthProvided -> {
                    observeBiometricState()
                    AuthenticationState.Completed
                }
                else ->
                    AuthenticationState.Success(biometricAuthMandatory, config.userParameters.loginMethod, true)
            }
            is AuthStep.Connecting ->
                AuthenticationState.Initial
            is AuthStep.InputPassword ->  {
                tagManager.tag(
                    tagKey = "connexion_aide:nouveaumotdepasse:entrezmotdepasseactuel__affichageaide:nouveaumotdepasse:entrezmotdepasseactuel",
                    "parcoursMdp" to "changement mdp volontaire"
                )
                // The second argument is false here for the current password and true in the
                // NewPassword branch below.
                AuthenticationState.Password(nextState.keys, false, fallback = false)
            }
            is AuthStep.NewPassword ->{
                tagManager.tag(
                    tagKey = "connexion_aide:nouveaumotdepasse:entreznouveaumotdepasse__affichageaide:nouveaumotdepasse:entreznouveaumotdepasse",
                    "parcoursMdp" to "changement mdp volontaire"
                )
                AuthenticationState.Password(nextState.keys, true, fallback = false)
            }
            is AuthStep.Error ->
                if (!nextState.recoverable)
                    // Only unrecoverable errors reach the view; a recoverable one yields null and
                    // the screen stays as it was.
                    AuthenticationState.Error(nextState.error, null)
                else
                    null
            else -> {
                Timber.w("Unexpected state: $nextState")
                null
            }
        }
        // A null result, from recoverable errors or unexpected steps, sends nothing to the view.
        loginScreenState?.let(view::onLoginScreenChanged)
    }

    // contract

    override fun showPasswordChanged() {
        loginUserManager.updateBiometrySuggestion()
        onBoardingUseCase.setSuggestBiometry(true)
        view.onLoginScreenChanged(AuthenticationState.Success(false, config.userParameters.loginMethod, true))
    }

    /**
     * Always returns true. The login state is reset before either path. With isFromAuthent true,
     * onErrorComplete turns a failed logout into completion, so showBiometryReset runs whether or
     * not logout succeeded.
     */
    override fun validateFromAuthent(isFromAuthent: Boolean): Boolean {
        loginUseCase.resetLoginState()
        when (isFromAuthent) {
            true -> {
                view.onDismiss2()
                sessionManager.logout()
                    .onErrorComplete()
                    .subscribeCompletable(onComplete = { view.showBiometryReset() })
            }
            else -> {
                view.close()
            }
        }
        return true
    }

    override fun showLoader() {
        // The register prompt is built from the password held by the use case; if
        // createRegisterPrompt returns null, no prompt is shown.
        biometricManager.createRegisterPrompt(loginUseCase.password)?.let(view::showBiometricPrompt)
    }

    override fun setLoading(fromAuthent: Boolean) {
        loginUseCase.renewSession()
        observeLoginState(fromAuthent)
        // Initial is shown right away as the waiting state; a later Connecting step maps to the
        // same value.
        view.onLoginScreenChanged(AuthenticationState.Initial)
    }

    override fun stop() {
        // The biometric subscription is kept in this class, so it is disposed here before the base
        // presenter stops.
        biometricDisposable?.dispose()
        super.stop()
    }
}
