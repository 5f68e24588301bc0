/*
 * Specializes PrefixedPreferencesStore for notification activation. It passes the key prefix
 * constant, the configuration and the number 6 to the base store.
 */
package unnamed

import android.content.SharedPreferences

class NotificationActivationPreferences(
        sharedPreferences: SharedPreferences,
        pulsarConfiguration: AppConfiguration
) : PrefixedPreferencesStore(sharedPreferences, NOTIFICATION_ACTIVATION_KEY_FORMAT, pulsarConfiguration, 6) {

    companion object {
        private const val NOTIFICATION_ACTIVATION_KEY_FORMAT = "SP_NOTIFICATION_ACTIVATION_"
    }
}
