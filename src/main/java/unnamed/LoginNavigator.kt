package unnamed

import android.app.Activity
import android.content.Intent

/**
 * The screens the login screen opens outside its own steps.
 */
class LoginNavigator(private val configuration: AppConfiguration) {

    /** The forgotten credentials journey (ForgotCredentialsActivity). */
    fun forgotCredentialIntent(activity: Activity): Intent =
        configuration.createIntent(activity, NavigationKey.LOST_PASSWORD_MAIN)
}
