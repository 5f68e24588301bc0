package unnamed

/**
 * Each constant is an EndpointKey usable in the endpoint maps.
 */
enum class PfmSynchronizationType : EndpointKey {
    PFM_SYNCHRONIZATION,
    PFM_SYNCHRONIZATION_REQUEST
}
