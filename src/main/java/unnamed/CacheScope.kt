package unnamed

/**
 * The lifetime of a cached resource: entries of one scope are removed together (see [TrackingScope]).
 */
interface CacheScope
