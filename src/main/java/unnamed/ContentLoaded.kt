package unnamed

/**
 * A screen state holding the loaded content.
 */
data class ContentLoaded<T>(val content: T) : UiResult
