/*
 * Wraps the given channel inside a coroutine of type a and forwards each channel member overridden
 * here to that held channel. Cancellation goes through A, which builds an exception with t.K0 and
 * passes it first to the channel's a and then to x.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.JobCancellationException
import kotlinx.coroutines.a
import kotlinx.coroutines.channels.c
import kotlinx.coroutines.channels.e
import kotlinx.coroutines.t

public open class ChannelCoroutineWrapper<E>(
    parentContext: CoroutineContext,
    protected val channel: c<E>,
    initParentJob: Boolean,
    active: Boolean
) : a<Unit>(parentContext, initParentJob, active), c<E> {

    override fun A(cause: Throwable) {
        val exception = t.K0(this, cause)
        // The channel receives the exception before x is called with the same value.
        channel.a(exception)
        x(exception)
    }

    /**
     * Returns with no action when f0() is true. A null cause is replaced by a
     * JobCancellationException built from t.n(this), so A always receives a non-null Throwable.
     */
    final override fun a(cause: CancellationException?) {
        if (f0()) return
        A(cause ?: JobCancellationException(t.n(this), null, this))
    }

    override val l: Boolean get() = channel.l
    override suspend fun d(): e<E> = channel.d()

    override fun c(handler: (Throwable?) -> Unit) = channel.c(handler)

    override val g: wb8<e<E>> get() = channel.g
    override fun f(element: E): Any = channel.f(element)
    override suspend fun h(element: E) = channel.h(element)
    override fun offer(element: E): Boolean = channel.offer(element)
    override fun k(cause: Throwable?): Boolean = channel.k(cause)
    override fun j(): Any = channel.j()
    override suspend fun e(): E = channel.e()
    override operator fun iterator(): SuspendingIterator<E> = channel.iterator()
}
