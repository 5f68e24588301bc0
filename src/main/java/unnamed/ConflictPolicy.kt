/*
 * Internal enum of four policy constants; the enum itself gives none of them any behaviour.
 */
package unnamed

internal enum class ConflictPolicy {
    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE
}
