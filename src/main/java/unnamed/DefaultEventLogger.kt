package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * The lifecycle state of the app's process: started while one of its activities is visible.
 */
class DefaultEventLogger : EventLogger {

    override fun currentState(): Lifecycle.State = ProcessLifecycleOwner.get().lifecycle.currentState
}
