/*
 * Keeps one event loop per thread. current() lazily creates and stores a default loop,
 * currentOrNull() never creates one, and reset() clears the slot.
 */
package unnamed

@PublishedApi
internal object ThreadLocalEventLoop {
    private val ref: ThreadLocal<EventLoop?> = ThreadLocals.create(BracketedSymbol("ThreadLocalEventLoop"))

    fun currentOrNull(): EventLoop? =
        ref.get()

    fun current(): EventLoop {
        return ref.get() ?: createDefaultEventLoop().also { ref.set(it) }
    }

    fun reset() {
        ref.set(null)
    }

    fun set(eventLoop: EventLoop) = ref.set(eventLoop)
}
