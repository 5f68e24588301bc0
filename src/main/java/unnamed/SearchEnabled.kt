package unnamed

/**
 * Card list search is available: the search header shows.
 */
object SearchEnabled : UiResult
