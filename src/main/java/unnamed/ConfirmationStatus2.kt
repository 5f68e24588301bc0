/*
 * Enumerates four confirmation states, from awaiting confirmation to confirmed, expired or denied.
 */
package unnamed

enum class ConfirmationStatus2 {
    TO_CONFIRM,
    CONFIRMED,
    EXPIRED,
    DENIED,
}
