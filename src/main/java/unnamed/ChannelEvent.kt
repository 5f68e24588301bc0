package unnamed

/**
 * An event that EventChannel sends and shares.
 */
interface ChannelEvent
