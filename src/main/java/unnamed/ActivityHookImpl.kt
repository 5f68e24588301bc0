package unnamed

import android.app.Activity

/**
 * The hook this app registers: the activities need nothing more once ready.
 */
class ActivityHookImpl : ActivityHook {
    override fun onActivityReady(activity: Activity) = Unit
}
