package unnamed

import android.app.Activity

interface ActivityLauncher {
    /**
     * The result callback comes last.
     */
    fun launch(pulsarAppConfig: AppConfiguration, launch: Activity, orElseLaunch: String, key: () -> Unit)
}
