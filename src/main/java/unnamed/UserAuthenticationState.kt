/*
 * Closed set of steps and outcomes in user authentication. Most members are singletons, while a
 * few data classes each carry one value. Because the set is sealed, a when over it can be
 * exhaustive.
 */
package unnamed

sealed interface UserAuthenticationState {

    object Pending : UserAuthenticationState

    object RiskAssessment : UserAuthenticationState

    object VerifyCard : UserAuthenticationState

    /**
     * Carries the keyring id for the biometric step.
     */
    data class Biometric(val keyringId: String) : UserAuthenticationState

    object Completed : UserAuthenticationState

    data class PinCreation(val displayDifferentPinError: Boolean = false) : UserAuthenticationState

    object Locked : UserAuthenticationState

    object Failed : UserAuthenticationState

    object Disabled : UserAuthenticationState

    object Cancelled : UserAuthenticationState

    object Skipped : UserAuthenticationState

    data class Interstitial(val enrolmentMode: OnboardingEnrolmentMode) : UserAuthenticationState

    /**
     * isBiometryActivated defaults to false, so Success() alone means biometry was not activated.
     */
    data class Success(val isBiometryActivated: Boolean = false) : UserAuthenticationState
}
