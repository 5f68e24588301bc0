/*
 * Reports each started activity to Urban Airship analytics as a screen, finding the screen name of
 * the AppScreen entry whose activity class has the same simple name as the running activity.
 */
package unnamed

import android.app.Activity
import com.urbanairship.UAirship
import timber.log.Timber

class AirshipScreenTracker2 : PulsarActivityCallback {

    private fun findScreenName(activityName: String): String? {
        for (activity in AppScreen.values()) {
            if (activityName == activity.activity.simpleName) {
                return activity.screenName
            }
        }
        return null
    }

    override fun onActivityStarted(activity: Activity) {
        val simpleName = activity.javaClass.simpleName
        val newScreen = findScreenName(simpleName)
        newScreen?.let {
            Timber.d("Airship screen recorder - $it")
        }

        // This runs even when no entry matches, so trackScreen then receives null.
        UAirship.shared().analytics.trackScreen(newScreen)
    }
}
