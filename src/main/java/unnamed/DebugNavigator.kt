package unnamed

import android.app.Activity
import timber.log.Timber

/**
 * Opens the debug menu from the start-up screen (long press on the version label). This build
 * ships no debug menu, so the press is only logged.
 */
class DebugNavigator {
    fun open(activity: Activity) {
        Timber.d("Debug menu requested from ${activity.javaClass.simpleName}: not part of this build")
    }
}
