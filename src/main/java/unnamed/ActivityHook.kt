/*
 * Gives an implementer a hook that receives an Activity.
 */
package unnamed

import android.app.Activity

interface ActivityHook {

    fun onActivityReady(activity: Activity)
}
