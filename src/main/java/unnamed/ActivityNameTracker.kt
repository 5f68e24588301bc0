/*
 * Remembers the local class name of the last started activity and logs it; it reads "Unknown"
 * before any start.
 */
package unnamed

import android.app.Activity
import timber.log.Timber

internal class ActivityNameTracker : PulsarActivityCallback {

    var activityName = "Unknown"
        private set

    override fun onActivityStarted(activity: Activity) {
        activityName = activity.localClassName
        Timber.d("Pulsar activity provider - start $activityName")
    }
}
