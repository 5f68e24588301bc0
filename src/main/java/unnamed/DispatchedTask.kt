package unnamed

import kotlinx.coroutines.j
import kotlinx.coroutines.z
import kotlin.coroutines.Continuation

// Mode 4 resumes the task in place instead of going through a dispatcher.
internal fun <T> j<in T>.resumeWithMode(mode: Int) {
    val delegate = d()
    val undispatched = mode == 4
    // Only a cm2 delegate whose cancellability matches c's goes through a dispatcher. Mode 4 and
    // other delegates resume on this thread.
    if (!undispatched && delegate is cm2<*> && mode.isCancellableMode == c.isCancellableMode) {
        val dispatcher = delegate.d
        val context = delegate.context
        if (dispatcher.w(context))
            dispatcher.o(context, this)
        else
            resumeOnEventLoop(this)
    } else {
        resumeInternal(delegate, undispatched)
    }
}

internal fun <T> j<in T>.resumeInternal(delegate: Continuation<in T>, undispatched: Boolean) {
    val state = h()
    val exception = e(state)
    // The result is a failure wrapping the exception when one exists, otherwise the state's value.
    val result = ts7.a(if (exception != null) ys7.a(exception) else f<T>(state))

    if (undispatched) {
        val continuation = delegate as cm2<*>
        val callee = continuation.e
        val countOrElement = continuation.g
        val context = callee.context
        // Install the continuation's thread context while it runs, and restore it afterwards.
        val oldValue = od9.c(context, countOrElement)
        val undispatchedCompletion: z? = if (oldValue !== od9.noContextUpdate) {
            kotlinx.coroutines.f.g(callee, context, oldValue)
        } else {
            null
        }
        try {
            continuation.e.resumeWith(result)
        } finally {
            // The old thread context is restored only when there is no completion, or when V0()
            // returns true.
            if (undispatchedCompletion == null || undispatchedCompletion.V0()) {
                od9.a(context, oldValue)
            }
        }
    } else delegate.resumeWith(result)
}

private fun resumeOnEventLoop(task: j<*>) {
    val eventLoop = pd9.a.b()
    when {
        eventLoop.e0() ->
            eventLoop.K(task)

        // run the task in place, then keep processing while the loop reports more work
        else -> {
            eventLoop.T(true)
            try {
                task.resumeInternal(task.d(), true)
                while(eventLoop.j0()) { /* empty */ }
            } catch (e: Throwable) { task.g(e, null) }
            finally { eventLoop.A(true) }
        }
    }
}

// Modes 1 and 2 are cancellable; mode 2 is also reusable.
@Suppress("NOTHING_TO_INLINE")
internal inline val Int.isCancellableMode get() = this == 1 || this == 2

@Suppress("NOTHING_TO_INLINE")
internal inline val Int.isReusableMode get() = this == 2
