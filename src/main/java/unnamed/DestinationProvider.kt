package unnamed

/**
 * The DestinationProvider represents an object that is capable of providing Destinations
 */
internal interface DestinationProvider {

    /**
     * Returns the destination.
     */
    fun getDestination(): Destination
}
