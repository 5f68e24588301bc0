/*
 * Gives empty bodies for seven activity lifecycle callbacks, so a subclass overrides only the
 * events it needs and inherits a no-op for the rest.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Adapter to avoid implementing all the [Application.ActivityLifecycleCallbacks] methods
 */
open class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    /**
     * Nothing is written to outState here unless a subclass adds it.
     */
    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) = Unit

    override fun onActivityResumed(activity: Activity) = Unit
}
