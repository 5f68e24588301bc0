package unnamed

import android.app.Activity
import android.content.Intent

/**
 * Builds the intent of the SecurPass screen that authenticates an operation.
 */
interface AuthenticationIntentFactory {
    fun createAuthenticationIntent(
        activity: Activity,
        operationTitle: String,
        threeDS: Boolean,
        keyringId: String,
        authenticated: Boolean
    ): Intent
}
