/*
 * Gives a Service a lifecycle by passing each callback to ServiceLifecycleDispatcher before the
 * super call. Subclasses that override these callbacks must call super, or lifecycle events stop.
 */
package unnamed

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.ServiceLifecycleDispatcher

/**
 * A [Service] that provides a lifecycle to other components.
 */
open class LifecycleBoundService : Service(), ScopedComponent {

    private val lifecycleRegistry = ServiceLifecycleDispatcher(this)

    /**
     * Dispatches the bind event and returns null, so clients get no binder.
     */
    override fun onBind(intent: Intent): IBinder? {
        lifecycleRegistry.onServicePreSuperOnBind()
        return null
    }

    override fun onCreate() {
        lifecycleRegistry.onServicePreSuperOnCreate()
        super.onCreate()
    }

    override fun onDestroy() {
        lifecycleRegistry.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    override fun onStart(intent: Intent?, startId: Int) {
        lifecycleRegistry.onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }

    /**
     * Not passed to the dispatcher. The start event comes from onStart, which the platform's
     * default onStartCommand calls.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override val lifecycle get() = lifecycleRegistry.lifecycle
}
