package unnamed

/**
 * Each constant is an TextSource usable in the endpoint maps.
 */
enum class PfmSynchronizationType : TextSource {
    PFM_SYNCHRONIZATION,
    PFM_SYNCHRONIZATION_REQUEST
}
