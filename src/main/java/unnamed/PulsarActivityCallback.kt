/*
 * Declares activity lifecycle hooks whose bodies are empty by default, so an implementer overrides
 * only the events it needs and the rest do nothing.
 */
package unnamed

import android.app.Activity
import android.os.Bundle

public interface PulsarActivityCallback {
    public open fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    public fun onActivityDestroyed(activity: Activity) {
    }

    public open fun onActivityPaused(activity: Activity) {
    }

    public open fun onActivityResumed(activity: Activity) {
    }

    /**
     * outState is non-null here, unlike the nullable bundle passed to onActivityCreated.
     */
    public open fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    public open fun onActivityStarted(activity: Activity) {
    }

    public open fun onActivityStopped(activity: Activity) {
    }
}
