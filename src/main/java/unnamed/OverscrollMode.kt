package unnamed

/**
 * Defines the behavior when the user scrolls to the top or bottom of the WebView's content.
 */
enum class OverscrollMode {
    /**
     * Nothing particular happens.
     */
    NONE,

    /**
     * Scroll bounds are taken into account.
     */
    BOUNDS
}
