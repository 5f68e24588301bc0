package unnamed

/**
 * Exposes state updates typed by AccessToken through an ok8.
 */
interface StateUpdatesProvider {
    val stateUpdates: ok8<AccessToken>
}
