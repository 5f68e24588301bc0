package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

/**
 * Most hooks take nullable arguments; only requestConsent always gets a non-null Activity.
 */
interface ActivityCallbacks {
    fun onCreate(context: Context?)

    fun onAttachActivity(activity: Activity?)

    fun requestConsent(activity: Activity)

    fun onAttachFragment(fragment: Fragment?)

    fun onDestroy(context: Context?)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * successAction receives the result data of the consent screen; context may be null.
     */
    fun setSuccessAction(context: Context?, successAction: (intent: Intent?) -> Unit)
}
