package unnamed

import kotlinx.coroutines.flow.x
import kotlin.coroutines.Continuation

/**
 * Holds the position reserved in a flow and the continuation waiting on it.
 */
class FlowDeferredRequest : FlowProcessor<x<*>>() {

    @JvmField
    var pendingId: Long = -1

    @JvmField
    var continuation: Continuation<Unit>? = null

    /**
     * Only one position is held at a time, so while pendingId is non-negative, further calls are
     * refused.
     */
    override fun isEnabled(flow: x<*>): Boolean {
        if (pendingId >= 0) {
            // already holding a position
            return false
        }
        pendingId = flow.Z()
        return true
    }

    /**
     * pendingId goes back to -1 and the continuation is dropped before Y runs, so isEnabled can
     * accept again.
     */
    override fun getSteps(flow: x<*>): Array<Continuation<Unit>> {
        val id = pendingId
        pendingId = -1
        continuation = null
        return flow.Y(id)
    }
}
