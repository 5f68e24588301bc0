package unnamed

/**
 * A [ContentState] that adds no members of its own
 */
object NoOpListener : ContentState
