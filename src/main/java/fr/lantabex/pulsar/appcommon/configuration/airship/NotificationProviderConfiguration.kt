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

    /**
     * Airship calls this at automatic takeoff, before onAirshipReady. The keys, secrets,
     * production switch and URL allow list come from app resources, so they can change without
     * code changes.
     */
    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        Timber.d("AIRSHIP| create config")
        val res = context.resources

        return AirshipConfigOptions.Builder()
            .g0(context.getString(Strings.airship_app_key))
            .h0(context.getString(Strings.airship_app_secret))
            .v0(context.getString(Strings.airship_development_app_key))
            .w0(context.getString(Strings.airship_development_app_secret))
            .n0(res.getBoolean(Bools.airship_in_production))
            .t0(Drawables.ic_notification)
            .A0("EU")
            .Y(false)
            .C0(res.getStringArray(StringArrays.airship_url_allow_list))
            .build()
    }

    override fun onAirshipReady(airship: UAirship) {
        Timber.d("AIRSHIP| is ready")
        // This runs only after takeoff has finished, so the call acts on a ready instance.
        airship.C().j0(true)

    }
}
