package unnamed

/**
 * Card list search has focus with no text typed: the search prompt shows.
 */
object SearchWithEmptySearchText : UiResult
