/*
 * Four activation states; only a scheduled one carries its date, as text.
 */
package unnamed

sealed interface ActivationStatus {
    object Inactive : ActivationStatus
    object Active : ActivationStatus
    object Expired : ActivationStatus
    class Scheduled(val activationDate: String) : ActivationStatus
}
