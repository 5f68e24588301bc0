package unnamed

import androidx.compose.ui.geometry.Rect

/**
 * Gives information on a layout: its size, its parent, and conversions of positions
 * between this layout, the window, the root and other layouts.
 */
interface LayoutCoordinates {
    /**
     * The size of the layout.
     */
    val size: Long

    /**
     * The coordinates of the parent layout, if any.
     */
    val parentCoordinates: LayoutCoordinates?

    /**
     * Whether the layout is attached to the hierarchy.
     */
    val isAttached: Boolean

    /**
     * Converts [relativeToLocal], a position relative to this [LayoutCoordinates],
     * to a position relative to the root.
     */
    fun localToRoot(relativeToLocal: Long): Long

    /**
     * Converts [relativeToWindow], a position relative to the window, to a
     * position relative to this [LayoutCoordinates].
     */
    fun windowToLocal(relativeToWindow: Long): Long

    /**
     * Converts [relativeToLocal], a position relative to this [LayoutCoordinates]
     * to a position relative to the window.
     */
    fun localToWindow(relativeToLocal: Long): Long

    /**
     * Returns the position relative to [sourceCoordinates] coordinate space.
     *
     * @param sourceCoordinates The [LayoutCoordinates] to calculate position relative to
     * @param relativeToSource The position within [sourceCoordinates] coordinate space that
     * will be converted to this [LayoutCoordinates] coordinate space.
     *
     * @return The position relative to this [LayoutCoordinates] coordinate space.
     */
    fun positionOf(sourceCoordinates: LayoutCoordinates, relativeToSource: Long): Long

    /**
     * Returns the bounding box of [sourceCoordinates] relative to this
     * [LayoutCoordinates] coordinate space.
     *
     * @param sourceCoordinates The [LayoutCoordinates] to calculate the bounding box of
     * @param clipBounds Whether to perform clipping to the [sourceCoordinates]'s bounds.
     *
     * @return An orthogonal boundary of [sourceCoordinates] relative to this
     * [LayoutCoordinates] coordinate space.
     */
    fun localBoundingBoxOf(sourceCoordinates: LayoutCoordinates, clipBounds: Boolean = true): Rect
}
