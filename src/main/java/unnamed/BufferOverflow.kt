/*
 * Three strategies for a full buffer: suspend, drop the oldest, or drop the latest.
 */
package unnamed

public enum class BufferOverflow {

    SUSPEND,

    DROP_OLDEST,

    DROP_LATEST
}
