/*
 * Adds to BaseAwaitable a way to get a String value within a given timeout.
 */
package unnamed

interface Awaitable : BaseAwaitable {
    fun awaitValue(timeout: Long): String;
}
