package unnamed

/**
 * Scrollable content; LazyListContent adds the list state and the visible indices.
 */
interface ScrollableContent
