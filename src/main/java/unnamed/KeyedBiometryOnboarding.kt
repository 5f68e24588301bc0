/*
 * Onboarding step that offers biometric login. observeState emits one BiometryStep when the user
 * is stored, the biometry feature is on and the suggestion rules pass; otherwise it completes at
 * once. After emitting, the stream stays open until dismissOnboarding completes it, so
 * observeState must have been subscribed first because emitter is lateinit. User flags and the
 * connection counter are read through userParameters, which calls pulsarConf.currentUser() on
 * every access.
 */
package unnamed

import fr.lantabex.pulsar.login.domain.biometric.BiometricAuthenticationManager
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import unnamed.UserAccessFeature2 as LoginFeature

/**
 * Étape d'onboarding proposant l'activation de la biométrie à l'utilisateur connecté.
 */
class KeyedBiometryOnboarding(
    private val biometricManager: BiometricAuthenticationManager,
    private val pulsarConf: AppConfiguration,
    private val loginUserManager: UserSessionManager
) : OnboardingFlowStep {
    private val userParameters: UserParameters
        get() = pulsarConf.currentUser()
    private lateinit var emitter: ObservableEmitter<PrivateConstructorBase>
    override val id: String = ONBOARDING_ID
    /**
     * Set by onPasswordUpdateRequested and cleared as soon as a BiometryStep carries it, so the
     * request reaches only the next built step.
     */
    private var passwordUpdatePending: Boolean = false

    fun onPasswordUpdateRequested() {
        passwordUpdatePending = true
    }

    override fun observeState(): Observable<PrivateConstructorBase> {
        return Observable.create {
            emitter = it
            val onboardingData = buildOnboardingData()

            onboardingData?.let { emitter.onNext(it) } ?: emitter.onComplete()
        }
    }

    private fun buildOnboardingData(): BiometryStep? {
        return if (canSuggestBiometry()
            && (biometricManager.isBiometryEnabled() || biometricManager.isNoneEnrolled())
            && pulsarConf.hasFeature(LoginFeature.BIOMETRY)
        ) {
            BiometryStep(
                userParameters.shouldSuggestPasswordUpdate,
                passwordUpdatePending
            ).also {
                passwordUpdatePending = false
            }
        } else {
            null
        }
    }

    private fun canSuggestBiometry(): Boolean =
        loginUserManager.isCurrentUserStored() && shouldSuggestOnboarding()

    private fun shouldSuggestOnboarding(): Boolean {
        // Example: with shouldSuggestBiometry and shouldSuggestPasswordUpdate both false and
        // biometry login off, 29 connections gives false and 30 gives true.
        return userParameters.shouldSuggestBiometry
            || userParameters.shouldSuggestPasswordUpdate
            || (
            !userParameters.shouldUseBiometryToLogin
                && userParameters.numConnectionSinceLastBiometryOnBoarding >= MAX_CONNECTIONS_BEFORE_SUGGESTION
            )
    }

    fun dismissOnboarding(dontShowAgain: Boolean) {
        if (dontShowAgain) {
            setSuggestBiometry(false)
        }
        // Completion is skipped when the subscriber has already disposed.
        if (!emitter.isDisposed) {
            emitter.onComplete()
        }
    }

    fun incrementConnectionCount() {
        with(userParameters) {
            numConnectionSinceLastBiometryOnBoarding++
        }
        loginUserManager.removeCurrentUserIfNeeded()
    }

    fun setSuggestBiometry(shouldSuggest: Boolean) {
        with(userParameters) {
            shouldSuggestBiometry = shouldSuggest
            // Resetting the counter and turning biometry login off restarts the 30-connection rule
            // from zero.
            numConnectionSinceLastBiometryOnBoarding = 0
            shouldUseBiometryToLogin = false
        }
        loginUserManager.removeCurrentUserIfNeeded()
    }

    companion object {
        private const val ONBOARDING_ID = "ONBOARDING_BIOMETRY"
        private const val MAX_CONNECTIONS_BEFORE_SUGGESTION = 30
    }
}
