/*
 * Builds the Intent that starts authentication by calling openSecurPassFraud on the given activity
 * with the stored configuration.
 */
package unnamed

import android.app.Activity
import android.content.Intent

class AuthenticationIntentProvider(private val configuration: AppConfiguration) : AuthenticationIntentFactory {
    override fun createAuthenticationIntent(
        activity: Activity,
        operationTitle: String,
        threeDS: Boolean,
        keyringId: String,
        authenticated: Boolean
    ): Intent {
        // The fixed false goes before the title, and every other argument is forwarded unchanged.
        return activity.openSecurPassFraud(configuration, false, operationTitle, threeDS, keyringId, authenticated)
    }

}
