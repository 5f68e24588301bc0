package unnamed

/**
 * Card list search has text typed: the search header stays shown.
 */
object SearchWithSearchText : UiResult
