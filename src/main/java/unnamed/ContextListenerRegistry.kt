package unnamed

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

/**
 * A listener gets the Context when setContext runs. If the context is already set, it gets it
 * right away on add.
 */
internal class ContextListenerRegistry {
    private val listeners = CopyOnWriteArraySet<ContextListener>()
    @Volatile private var context: Context? = null

    fun addListener(listener: ContextListener) {
        // We must read in a local variable to ensure we don't see different values.
        val context = this.context
        if (context != null) {
            // A listener added after the context is set is notified right away.
            listener.onContextReady(context)
        }
        listeners.add(listener)
    }

    fun setContext(context: Context) {
        this.context = context
        // CopyOnWriteArraySet iterates a snapshot, so a listener added during this loop is not
        // visited by it. The set also drops duplicate listeners.
        for (listener in listeners) {
            listener.onContextReady(context)
        }
    }

    /**
     * Listeners are not told that the context was cleared.
     */
    fun clearContext() {
        context = null
    }
}
