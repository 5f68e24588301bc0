/*
 * Adapts dispatcher to Executor. A task goes through dispatcher.o when dispatcher.w returns true
 * for xx2.a; otherwise it runs inline on the caller's thread.
 */
package unnamed

import java.util.concurrent.Executor

internal class DispatcherExecutor : Executor {
    lateinit var dispatcher: n12

    override fun execute(block: Runnable) {
        val context = dispatcher
        val emptyContext = xx2.a
        if (context.w(emptyContext)) {
            dispatcher.o(emptyContext, block)
        } else {
            block.run()
        }
    }

    override fun toString(): String = dispatcher.toString()
}
