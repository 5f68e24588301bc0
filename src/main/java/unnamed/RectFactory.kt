/*
 * Builds a Rect2 either from two corner points or from an offset plus a size. For example, offset
 * (10, 20) with size (30, 40) gives left 10, top 20, right 40, bottom 60.
 */
package unnamed
import androidx.compose.ui.geometry.Offset

fun rectFromPoints(topLeft: Offset, bottomRight: Offset): Rect2 {
    return Rect2(
        left = topLeft.x,
        top = topLeft.y,
        right = bottomRight.x,
        bottom = bottomRight.y
    )
}

fun rectFromOffsetAndSize(offset: Offset, size: Size2): Rect2 {
    val rightEdge = offset.x + size.width
    val bottomEdge = offset.y + size.height
    return Rect2(
        left = offset.x,
        top = offset.y,
        right = rightEdge,
        bottom = bottomEdge
    )
}
