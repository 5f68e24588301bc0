/*
 * Consumers take elements with suspending receive, or with receiveCatching, which wraps the
 * outcome in a ChannelResult. They can also use a select clause, a suspending iterator or poll, or
 * stop the channel through cancel.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ChannelResult

/**
 * Receiving side of a channel.
 */
interface ItemReceiveChannel<out E> {
    suspend fun receive(): E
    fun cancel(cause: CancellationException?)
    public suspend fun receiveCatching(): ChannelResult<E>

    public val onReceiveCatching: SelectClause<ChannelResult<E>>
    public fun iterator(): SuspendingIterator<E>
    public fun poll(): Any
}
