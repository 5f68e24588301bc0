/*
 * Remembers, per identifier, whether an interstitial has been shown, using a boolean in the
 * profile preference file. The key is the identifier followed by a fixed suffix.
 */
package unnamed

import android.content.Context
import androidx.core.content.edit
import fr.lantabex.pulsar.sdk.utils.extension.android.getPreferences

class InterstitialPreferences(private val context: Context) {
    companion object {
        private const val PROFILE_SHARED_PREFERENCE = "PROFILE_SHARED_PREFERENCE"
        private const val INTERSTITIAL_SHARED_PREFERENCE_DISPLAYED = "INTERSTITIAL_SHARED_PREFERENCE_DISPLAYED"
    }

    private val preferences = context.getPreferences(PROFILE_SHARED_PREFERENCE)

    /**
     * Returns false until markInterstitialDisplayed is called with the same identifier. A null
     * identifier becomes the text "null" in the key, so all null callers share one flag.
     */
    fun isInterstitialDisplayed(identifier: String?): Boolean {
        return preferences.getBoolean("${identifier}_${INTERSTITIAL_SHARED_PREFERENCE_DISPLAYED}", false)
    }

    public fun markInterstitialDisplayed(identifier: String?) {
        // The KTX edit helper calls apply by default, so the flag is saved in the background
        // rather than committed synchronously.
        preferences.edit {
            putBoolean("${identifier}_${INTERSTITIAL_SHARED_PREFERENCE_DISPLAYED}", true)
        }
    }
}
