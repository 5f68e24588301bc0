/*
 * Builds the intent that opens the inband validation screen for a transaction. It also exposes a
 * release step that calls openOutbandConfirm with the factory's own context.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import fr.lantabex.pulsar.securpass.ui.validation.inband.ValidationInbandTransactionActivity

class ValidationInbandIntentFactory(
    private val context: Context
) {

    /**
     * All three flags default to false; each one and the transaction id go into the intent under a
     * fixed string key.
     */
    fun createIntent(
        activity: Activity,
        transactionId: String,
        isFromLogin: Boolean = false,
        isFromForgottenPassword: Boolean = false,
        fallbackAvailable: Boolean = false
    ) =
        Intent(activity, ValidationInbandTransactionActivity::class.java).apply {
            putExtra("EXTRA_SECUR_PASS_INBAND_OPERATION_ID", transactionId)
            putExtra("IS_LOGIN_AUTH", isFromLogin)
            putExtra("IS_FALLBACK_AVAILABLE", fallbackAvailable)
            putExtra("IS_FORGOTTEN_PASSWORD", isFromForgottenPassword)
        }

    /**
     * Uses the context given at construction, not the activity passed to createIntent.
     */
    fun release() {
        openOutbandConfirm(context)
    }
}
