package unnamed

/**
 * Card list search found no card.
 */
object NoSearchResults : UiResult
