package unnamed

import java.util.concurrent.Future

internal class FutureDisposable(private val future: Future<*>) : gn2 {
    override fun a() {
        // Passing false lets an already running task finish; only pending work is stopped.
        future.cancel(false)
    }

    override fun toString(): String = "DisposableFutureHandle[$future]"
}
