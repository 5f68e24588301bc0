package unnamed

import android.app.Activity

/**
 * Closes a screen that is not one of the app's base activities.
 */
fun closeScreen(activity: Activity) = activity.finish()
