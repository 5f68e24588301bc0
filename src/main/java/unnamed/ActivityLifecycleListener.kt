/*
 * Contract for objects bound to an Activity that are told of its destruction and of activity
 * results.
 */
package unnamed

import android.app.Activity
import android.content.Intent

interface ActivityLifecycleListener {
    fun attach(activity: Activity)

    fun onDestroy()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
