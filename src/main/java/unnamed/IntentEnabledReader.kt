package unnamed

import android.content.Intent

/**
 * Reads from a payee list's launching intent whether the new payee choices open at once; false
 * when the intent does not say.
 */
object IntentEnabledReader {

    const val EXTRA_KEY = "TRANSFER_INTENT_PAYEE_LIST_OPEN_NEW_PAYEE"

    fun read(intent: Intent): Boolean = intent.getBooleanExtra(EXTRA_KEY, false)
}
