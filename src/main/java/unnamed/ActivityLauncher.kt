package unnamed

import android.app.Activity

interface ActivityLauncher {
    /**
     * The result callback comes last.
     */
    fun launch(configuration: AppConfiguration, activityContext: Activity, url: String, key: () -> Unit)
}
