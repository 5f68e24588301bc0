package unnamed

/**
 * Returns a ThreadDispatcher bound to the thread that calls this function.
 */
internal fun currentThreadDispatcher(): ThreadDispatcher {
    return ThreadProvider(Thread.currentThread())
}
