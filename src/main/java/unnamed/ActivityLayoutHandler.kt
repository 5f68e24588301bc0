/*
 * Declares seven hooks an implementation supplies around an Activity's layout: preparing it,
 * wrapping or setting content, inflating a layout id, then resuming, releasing and tearing down.
 * Every hook takes the target Activity as its first argument.
 */
package unnamed

import android.app.Activity
import android.view.View

interface ActivityLayoutHandler {
    fun prepareActivity(activity: Activity)

    fun wrapContentView(activity: Activity, view: View): View

    fun setContentLayout(activity: Activity, layoutResId: Int)

    fun inflateLayout(activity: Activity, layoutId: Int): View

    fun resumeActivity(activity: Activity)

    fun releaseActivity(activity: Activity)

    fun tearDownActivity(activity: Activity)
}
