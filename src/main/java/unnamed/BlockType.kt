package unnamed

/**
 * The kinds of layout block a screen is built from.
 */
enum class BlockType {
    CONTAINER,
    LINEAR_LAYOUT,
    SCROLL_LAYOUT,
    EMPTY_VIEW,
    STATE_CONTROLLER
}
