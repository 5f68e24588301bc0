package unnamed

/**
 * Vertical alignment of an item, the counterpart of [Alignment2].
 */
enum class VerticalAlignment {
    TOP,
    BOTTOM,
    CENTER,
}
