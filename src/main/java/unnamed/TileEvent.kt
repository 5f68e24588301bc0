package unnamed

/**
 * An event a screen dispatches through ProviderEventDispatcher to the handler registered for its class.
 */
interface TileEvent
