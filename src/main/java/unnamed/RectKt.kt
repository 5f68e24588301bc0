/*
 * Geometry helpers: an edge-inclusive point-in-rectangle test, and conversion of a layout's
 * clipped bounds into a window-space rectangle.
 */
package unnamed
import androidx.compose.ui.geometry.Offset

fun Rect2.containsInclusive(offset: Offset): Boolean =
    offset.x in left..right && offset.y in top..bottom

fun LayoutCoordinates.toRect(): Rect2 {
    val boundsInParent = clippedBounds()
    return rectFromPoints(
        topLeft = localToWindow(boundsInParent.topLeft),
        bottomRight = localToWindow(boundsInParent.bottomRight)
    )
}
