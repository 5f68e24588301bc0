package unnamed

/**
 * The key of a path in an endpoint table.
 */
interface EndpointKey : TextSource
