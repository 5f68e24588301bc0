package unnamed

import android.app.Activity

interface ActivityLauncher {
    /**
     * The result callback comes last, as a Producer2 of UnitResult.
     */
    fun launch(pulsarAppConfig: AppConfiguration, launch: Activity, orElseLaunch: String, key: Producer2<UnitResult>)
}
