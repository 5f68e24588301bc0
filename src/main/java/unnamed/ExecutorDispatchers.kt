/*
 * Wraps an Executor as a dispatcher, reusing the one it already exposes.
 */
package unnamed

import java.util.concurrent.Executor
import kotlinx.coroutines.DispatcherExecutor

fun Executor.asDispatcher(): DispatcherImpl {
    return (this as? DispatcherExecutor)?.dispatcher ?: ExecutorDispatcher(this)
}
