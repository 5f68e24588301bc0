package unnamed

/**
 * Single shared instance for a result with no data.
 */
object EmptyMarker : UiResult
