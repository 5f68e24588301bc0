/*
 * Queues events in an unlimited channel, so send never suspends, and shares them as one hot flow.
 * Sharing starts with the first collector and replays nothing. Each event then reaches whichever
 * collectors are active at that moment.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn

internal class EventChannel(coroutineScope: CoroutineScope) {
    private val events = Channel<ChannelEvent>(Channel.UNLIMITED)

    val eventFlow = events.receiveAsFlow().shareIn(
        coroutineScope,
        SharingStarted.Lazily,
        replay = 0
    )

    suspend fun send(event: ChannelEvent) {
        events.send(event)
    }
}
