/*
 * On each activity start, while Airship is flying, records an Airship screen view named from the
 * provider's activity-to-screen mappings.
 */
package unnamed

import android.app.Activity
import com.urbanairship.UAirship
import timber.log.Timber

internal class AirshipScreenTracker(
    private val airshipScreenProvider: AirshipScreenProvider,
) : PulsarActivityCallback {

    private val analytics by lazy { UAirship.shared().analytics }

    private fun findScreenName(activityName: String): String? {
        // Matches on simple class name, so the first entry whose activity shares that name wins;
        // no match yields null.
        val screenInfo = airshipScreenProvider.screens.find { activityName == it.activity.simpleName }
        return screenInfo?.screenName
    }

    override fun onActivityStarted(activity: Activity) {
        if (UAirship.isFlying()) {
            val className = activity.javaClass.simpleName
            val screenName = findScreenName(className)
            screenName?.let { Timber.d("Airship screen recorder - $it") }
            // Runs even when no mapping matched, and then passes null as the screen name.
            analytics.trackScreen(screenName)
        }
    }
}
