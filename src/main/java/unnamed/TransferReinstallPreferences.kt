package unnamed

import android.content.SharedPreferences

class TransferReinstallPreferences(
    sharedPreferences: SharedPreferences,
    pulsarConfiguration: AppConfiguration
) : PrefixedPreferencesStore(sharedPreferences, PREFIX, pulsarConfiguration, 6) {
    companion object {
        /**
         * Prefix handed to PrefixedPreferencesStore with the shared preferences and configuration.
         */
        private const val PREFIX = "SP_TRANSFER_REINSTALL_"
    }
}
