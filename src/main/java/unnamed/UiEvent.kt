package unnamed

/**
 * An event a feature module's provider handles: the registry ([ProviderEventDispatcher]) hands it to the handler
 * registered for its class.
 */
interface UiEvent
