package unnamed

import android.app.Activity

interface ActivityLauncher {
    /**
     * The result callback comes last, as a function returning UnitResult.
     */
    fun launch(pulsarAppConfig: AppConfiguration, launch: Activity, orElseLaunch: String, key: () -> UnitResult)
}
