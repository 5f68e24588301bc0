/*
 * Wraps a Future as a DisposableHandle; a() cancels it without interrupting a task already
 * running.
 */
package unnamed

import java.util.concurrent.Future
import kotlinx.coroutines.DisposableHandle

internal class FutureDisposable(private val future: Future<*>) : DisposableHandle {
    override fun a() {
        future.cancel(false)
    }

    override fun toString(): String = "DisposableFutureHandle[$future]"
}
