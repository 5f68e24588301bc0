package unnamed

/**
 * The half-expanded state sits between hidden and fully expanded.
 */
enum class SheetValue {
    /**
     * The bottom sheet is not visible.
     */
    Hidden,
    /**
     * The bottom sheet is visible at full height.
     */
    Expanded,
    /**
     * The bottom sheet is partially visible.
     */
    HalfExpanded
}
