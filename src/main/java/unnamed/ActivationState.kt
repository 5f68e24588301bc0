/*
 * Three plain constants, UNKNOWN, ACTIVATED and BLOCKED, with no fields or methods.
 */
package unnamed

enum class ActivationState {
    UNKNOWN, ACTIVATED, BLOCKED
}
