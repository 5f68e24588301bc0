package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

/**
 * Most hooks take nullable arguments; only onActivityCreated always gets a non-null Activity.
 */
interface ActivityCallbacks {
    fun onFragmentAttached(fragment: Fragment?)

    fun onActivityStarted(activity: Activity?)

    fun onActivityCreated(activity: Activity)

    fun onAttachContext(context: Context?)

    fun onDetachContext(context: Context?)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * intentBlock configures the Intent before launch, and context may be null.
     */
    fun launchActivity(context: Context?, intentBlock: Intent.() -> Unit)
}
