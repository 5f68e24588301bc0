/*
 * Two processing states, DEFAULT and VALIDATION_PROCESSING, carrying no data.
 */
package unnamed

internal enum class ProcessingState {
    DEFAULT,
    VALIDATION_PROCESSING
}
