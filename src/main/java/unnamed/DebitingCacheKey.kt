/*
 * Enum supplying a single SessionState key, DEBITING_LIST, for debiting data.
 */
package unnamed

internal enum class DebitingCacheKey : SessionState {
    DEBITING_LIST
}
