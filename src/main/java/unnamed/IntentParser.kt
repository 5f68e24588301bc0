package unnamed

import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Reads the SMS text out of the result of the SMS User Consent screen; null when there is none.
 */
class IntentParser {
    fun parse(intent: Intent?): String? = intent?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
}
