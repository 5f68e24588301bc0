package fr.lantabex.pulsar.sdk.utils.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import timber.log.Timber
import unnamed.PulsarActivityCallback
import unnamed.Listener

/**
 * Class responsible for managing lifecycle events.
 * It helps us follow states in our activities.
 *
 * It is also in charge of sending lifecycle events to the registered listeners in order to notify that changes in the state of the application.
 *
 * @param applicationCallbacks Listeners that need to react to application foreground/background states.
 * @param activityCallbacks Listeners that need to react to application lifecycle.
 */
class PulsarActivityLifeCycleCallbacks(
    private val activityCallbacks: List<PulsarActivityCallback>,
    private val applicationCallbacks: List<Listener>
) : LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Every callback logs first, then forwards to the activity listeners in list order; an
     * exception thrown by one listener stops the rest from being notified.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.d("$activity created")
        activityCallbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.d("$activity destroyed")
        activityCallbacks.forEach { it.onActivityDestroyed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        Timber.d("$activity paused")
        activityCallbacks.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.d("$activity resumed")
        activityCallbacks.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Timber.d("$activity saving instance state")
        activityCallbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    override fun onActivityStarted(activity: Activity) {
        Timber.d("$activity started")
        activityCallbacks.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        Timber.d("$activity stopped")
        activityCallbacks.forEach { it.onActivityStopped(activity) }
    }

    /**
     * Runs on ON_STOP of whatever Lifecycle this object is registered on, separately from the
     * per-activity callbacks above. Application listeners get onStop in list order.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        Timber.d("Pulsar app is moving to background…")
        applicationCallbacks.forEach {
            it.onStop()
        }
    }

    /**
     * ON_START counterpart: application listeners get onStart in list order.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        Timber.d("Pulsar app is returning to foreground…")
        applicationCallbacks.forEach {
            it.onStart()
        }
    }
}
