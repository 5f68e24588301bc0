package unnamed

/**
 * Single shared state for content with nothing to show.
 */
object EmptyContentState : ContentState
