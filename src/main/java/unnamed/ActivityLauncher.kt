package unnamed

import android.app.Activity

interface ActivityLauncher {
    /**
     * The result callback comes last.
     */
    fun launch(pulsarConf: AppConfiguration, activity: Activity, deepLink: String, fallback: () -> Unit)
}
