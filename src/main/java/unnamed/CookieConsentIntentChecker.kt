package unnamed

import android.content.Intent

object CookieConsentIntentChecker {
    /**
     * Tells whether the settings screen was opened from the cookie consent pop-in.
     */
    fun isFromCookieConsentPopin(intent: Intent): Boolean =
        intent.getBooleanExtra(
            "SETTING_INTENT_COOKIE_CONSENT_MANAGEMENT_COME_FROM_POPIN",
            false
        )
}
