package unnamed

/**
 * An event a screen dispatches through Request2 to the handler registered for its class.
 */
interface TileEvent
