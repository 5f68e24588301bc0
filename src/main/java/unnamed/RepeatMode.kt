/*
 * Two-value enum choosing between Restart and Reverse repetition.
 */
package unnamed

enum class RepeatMode {
    Restart,
    Reverse
}
