/*
 * Outcome of an activation, either completed successfully or cancelled.
 */
package unnamed

enum class ActivationResult {
    SUCCESS,
    CANCEL
}
