package unnamed

/**
 * Single shared content state with no data; one instance for every use.
 */
object NoOpHolder : ContentState
