package unnamed

import android.app.Activity

/**
 * Told when the session times out while an activity is in the foreground.
 */
interface TimeOutListener {
    fun onTimeOut(activity: Activity)
}
