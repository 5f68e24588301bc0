package unnamed

import androidx.lifecycle.Lifecycle

/**
 * Gives the current lifecycle state of the app (implemented by DefaultEventLogger).
 */
interface EventLogger {
    fun currentState(): Lifecycle.State
}
