/*
 * Choices for recovering from an error: retry, manual input or close.
 */
package unnamed

enum class ErrorRecoveryAction {
    RETRY,
    MANUAL_INPUT,
    CLOSE,
}
