/*
 * Shared marker object plus a helper that always throws UnsupportedOperationException.
 */
package unnamed

internal val sentinel = Any()

internal fun unsupportedOperation(): Nothing {
    throw UnsupportedOperationException()
}
