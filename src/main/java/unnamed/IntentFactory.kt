package unnamed

import android.app.Activity
import android.content.Intent

/**
 * Creates intents for a given activity
 */
interface IntentFactory {
    /**
     * Both methods build the intent from the activity passed in.
     */
    fun createLaunchIntent(activity: Activity): Intent
    fun createReturnIntent(activity: Activity): Intent
}
