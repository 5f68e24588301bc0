/*
 * Builds the Airship SDK configuration from app resources when Airship's autopilot creates it,
 * then turns on user-facing notifications once the SDK reports it is ready.
 */
package fr.lantabex.pulsar.appcommon.configuration.airship

import android.content.Context
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import timber.log.Timber
import unnamed.Bools
import unnamed.Drawables
import unnamed.StringArrays
import unnamed.Strings

class NotificationProviderConfiguration : Autopilot() {

    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        Timber.d("AIRSHIP| create config")
        val res = context.resources

        // Both production and development key pairs are supplied, and the boolean resource passed
        // to setInProduction decides which pair the SDK uses at runtime.
        return AirshipConfigOptions.Builder()
            .setAppKey(context.getString(Strings.airship_app_key))
            .setAppSecret(context.getString(Strings.airship_app_secret))
            .setDevelopmentAppKey(context.getString(Strings.airship_development_app_key))
            .setDevelopmentAppSecret(context.getString(Strings.airship_development_app_secret))
            .setInProduction(res.getBoolean(Bools.airship_in_production))
            .setNotificationIcon(Drawables.ic_notification)
            .setSite("EU")
            .Y(false)
            .setUrlAllowList(res.getStringArray(StringArrays.airship_url_allow_list))
            .build()
    }

    override fun onAirshipReady(airship: UAirship) {
        Timber.d("AIRSHIP| is ready")
        // Runs on every ready callback, so a user opt-out stored by the SDK is switched back on at
        // each startup.
        airship.pushManager.setUserNotificationsEnabled(true)

    }
}
