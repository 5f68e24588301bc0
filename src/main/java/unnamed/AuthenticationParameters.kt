/*
 * Carries the inputs for an authentication screen; only userInfo is required, and every other
 * field has a default.
 */
package unnamed

internal data class AuthenticationParameters
constructor(
    val userInfo: UserLoginInfo,
    val canChangeUser: Boolean = true

    , val canResetPassword: Boolean = true

    , val onboardingStep: String? = null
    , val showUserSelection: Boolean = false
    , val phase: PasswordResetPhase? = null
    , val token: String? = null
)
