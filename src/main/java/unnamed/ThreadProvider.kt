/*
 * Hands ThreadProviderBase users the fixed Thread given at construction.
 */
package unnamed

class ThreadProvider(
    private val thread: Thread
) : ThreadProviderBase() {
    override fun getThread() = thread
}
