package unnamed

import android.app.Activity
import android.content.Intent

/**
 * The screens the login screen opens outside its own steps.
 */
class LoginNavigator(private val configuration: AppConfiguration) {

    /** The forgotten credentials journey (ForgotCredentialsActivity), for the password. */
    fun forgotCredentialIntent(activity: Activity): Intent =
        ForgotCredentialsNavigator(configuration).createReturnIntent(activity)
}
