package unnamed

import fr.lantabex.pulsar.sdk.ui.BaseActivity

/**
 * Opens the login screen for [user], going on to the onboarding step [onboardingStep] (biometry...)
 * once logged in.
 */
internal fun BaseActivity.startOnboarding(
    user: UserLoginInfo,
    canChangeUser: Boolean,
    canResetPassword: Boolean,
    onboardingStep: String?
) = startActivity(createLoginIntent(AuthenticationParameters(user, canChangeUser, canResetPassword, onboardingStep)))
