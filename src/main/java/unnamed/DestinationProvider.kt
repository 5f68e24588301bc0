package unnamed

/**
 * The DestinationProvider represents an object that is capable of providing Destinations
 */
interface DestinationProvider {

    /**
     * Returns the destination.
     */
    val destination: NotificationCard
}
