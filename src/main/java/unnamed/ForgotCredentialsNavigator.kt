/*
 * Builds intents for the credential-recovery screens through AppConfiguration.createIntent, each
 * carrying a flag naming the originating page and the ResetMode ordinal as CREDENTIAL_TYPE.
 */
package unnamed

import androidx.core.os.bundleOf
import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.login.ui.forgotcredentials.ResetMode

class ForgotCredentialsNavigator (
    private val configuration: AppConfiguration
): IntentFactory {

    /**
     * Launch path opens the lost-identifier screen with ResetMode.LOGIN and the identifier-page
     * flag.
     */
    override fun createLaunchIntent(activity: Activity): Intent {
        return configuration.createIntent(
            from = activity,
            targetKey = NavigationKey.LOST_IDENTIFIER_MAIN,
            params = NavigationParameters(
                bundle = bundleOf(
                    "LOGIN_NAVIGATION_COME_FROM_IDENTIFIER_PAGE" to true,
                    "CREDENTIAL_TYPE" to ResetMode.LOGIN.ordinal
                )
            )
        )
    }

    /**
     * Return path targets the lost-password screen with ResetMode.PASSWORD; since an ordinal is
     * passed, the value depends on ResetMode's declaration order.
     */
    override fun createReturnIntent(activity: Activity): Intent {
        return configuration.createIntent(
            from = activity,
            targetKey = NavigationKey.LOST_PASSWORD_MAIN,
            params = NavigationParameters(
                bundle = bundleOf(
                    "LOGIN_NAVIGATION_COME_FROM_PASSWORD_PAGE" to true,
                    "CREDENTIAL_TYPE" to ResetMode.PASSWORD.ordinal
                )
            )
        )
    }
}
