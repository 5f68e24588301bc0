/*
 * Stores ad consent flags per category and the time consent was last asked, all in one
 * shared-preferences file. Each category's flag is kept under a fixed prefix plus its category
 * name. A category that was never saved reads as false, and a never-saved asked time reads as 0.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import fr.lantabex.pulsar.sdk.utils.extension.android.getPreferences

class CookieConsentStore(context: Context) {
    private val preferences: SharedPreferences = context.getPreferences("COOKIE_CONSENT_SHARED_PREFERENCES")

    fun getConsents(): Map<AdCategory, Boolean> =
        AdCategory.values().map { consentType ->
            consentType to preferences.getBoolean(consentKey(consentType), false)
        }.toMap()

    fun saveLastAskedDate() {
        // commit writes synchronously, while the consents below are saved with the asynchronous
        // apply.
        preferences.edit()
            .putLong("COOKIE_CONSENT_LAST_ASKED_DATE", System.currentTimeMillis())
            .commit()
    }

    fun saveConsents(cookies: Map<AdCategory, Boolean>) {
        cookies
            .entries
            .fold(preferences.edit()) { acc, (consentType, isAccepted) ->
                acc.putBoolean(consentKey(consentType), isAccepted)
            }
            .apply()
    }

    fun getLastAskedDate(): Long = preferences.getLong("COOKIE_CONSENT_LAST_ASKED_DATE", 0L)

    private fun consentKey(consentType: AdCategory) = "COOKIE_CONSENT_CATEGORY_PREFIX_${consentType.categoryName}"
}
