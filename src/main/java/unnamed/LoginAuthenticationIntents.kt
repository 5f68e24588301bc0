/*
 * Starts the login screen from an Activity. startLogin builds UserLoginInfo from UserParameters
 * and, only for a BaseActivity, calls launchLogin. launchLogin wraps the values in
 * AuthenticationParameters, gets a modal LOGIN_AUTHENT intent from the navigator through
 * createLoginIntent, and starts it. createLoginBundle packs the parameters into that intent's
 * bundle under string keys.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.ui.BaseActivity

internal fun createLoginBundle(param: AuthenticationParameters) =
    Bundle().apply {
        // Nullable values are written only when present, so a missing value leaves its key absent.
        // The three booleans are always written.
        param.userInfo.userId?.let { putString("EXTRA_USER_LOGIN", it) }
        param.userInfo.bankCode?.let { putString("EXTRA_BANK_CODE", it) }
        param.userInfo.secondaryIdentifier?.let { putString("EXTRA_SECONDARY_ID_LOGIN", it) }
        param.token?.let { putString("AUTHENTICATION_STEP_UP_TOKEN_HINT", it) }
        putBoolean("EXTRA_CAN_CHANGE_USER", param.canChangeUser)
        putBoolean("EXTRA_CAN_RESET_PASSWORD", param.canResetPassword)
        putBoolean("EXTRA_CHOOSE_IDENTIFIER", param.showUserSelection)
        param.onboardingStep?.let { putString("EXTRA_ONBOARDING_STEP", it) }
        // The phase is stored as its ordinal, so reordering PasswordResetPhase entries changes
        // what a reader decodes.
        param.phase?.let { putInt("EXTRA_PHASE", it.ordinal) }
    }

internal fun BaseActivity.createLoginIntent(param: AuthenticationParameters): Intent =
    navigator.createIntent(
        this,
        NavigationKey.LOGIN_AUTHENT,
        NavigationParameters(
            isModal = true,
            bundle = createLoginBundle(param)
        )
    )

/**
 * When the activity is not a BaseActivity, this call has no effect.
 */
fun Activity.startLogin(
    user: UserParameters,
    canChangeUser: Boolean = true,
    stepUpToken: String? = null,
    phase: PasswordResetPhase? = null
) {
    (this as? BaseActivity)?.apply {
        // canChangeUser is passed on as needUserChange.
        launchLogin(
            UserLoginInfo(
                userId = user.userId,
                bankCode = user.bankCode,
                secondaryIdentifier = user.loginConfiguration.secondaryIdentifier,
            ),
            needUserChange = canChangeUser,
            token = stepUpToken,
            phase = phase
        )
    }
}

/**
 * Opens the login screen for this user (see [createLoginIntent]).
 */
internal fun BaseActivity.launchLogin(
    userInfo: UserLoginInfo,
    needUserChange: Boolean,
    token: String?,
    phase: PasswordResetPhase?
) = startActivity(
    createLoginIntent(
        AuthenticationParameters(userInfo, canChangeUser = needUserChange, phase = phase, token = token)
    )
)
