/*
 * Contract for a task that can be scheduled after a delay and cancelled.
 */
package unnamed

import java.util.concurrent.TimeUnit

interface DelayedTask {
    fun schedule(delay: Long, unit: TimeUnit)
    fun cancel()
}
