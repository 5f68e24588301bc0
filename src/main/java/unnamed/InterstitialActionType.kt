package unnamed

/**
 * What the generic interstitial's button does once the notification is acknowledged.
 */
enum class InterstitialActionType {
    /** Closes the screen hosting the interstitial. */
    CLOSE_PARENT
}
