package unnamed

/**
 * Route keys of the contract endpoints.
 */
enum class EndpointType : TextSource {
    SEARCH,
    SYNTHESIS,
    ACKNOWLEDGEMENT,
    NOTIFICATION
}
