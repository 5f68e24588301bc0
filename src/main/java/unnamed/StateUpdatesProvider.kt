package unnamed

/**
 * Exposes state updates typed by AuthToken2 through an ok8.
 */
interface StateUpdatesProvider {
    val stateUpdates: ok8<AuthToken2>
}
