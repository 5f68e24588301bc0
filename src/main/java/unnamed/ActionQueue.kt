package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Runs screen actions one after the other on the main thread, in the order they were queued.
 * enqueue(true) first drops the actions still waiting; clear drops them all (screen destroyed).
 */
class ActionQueue {
    private val handler = Handler(Looper.getMainLooper())
    private val pending = ArrayDeque<Runnable>()

    fun enqueue(replacePending: Boolean = false, action: () -> Unit) {
        if (replacePending) clear()
        val runnable = object : Runnable {
            override fun run() {
                pending.remove(this)
                action()
            }
        }
        pending.addLast(runnable)
        handler.post(runnable)
    }

    /** Runs the action now, ahead of the queued ones. */
    fun execute(action: () -> Unit) = action()

    fun clear() {
        pending.forEach(handler::removeCallbacks)
        pending.clear()
    }
}
