package unnamed

import androidx.compose.ui.unit.IntSize

/**
 * Builds a rectangle from a packed offset and a packed size.
 */
fun fromOffsetAndSize(offset: Long, size: Long): ma4 {
    val left = ha4.j(offset)
    val top = ha4.k(offset)
    // Right and bottom are absolute coordinates, so the size components are added to left and top.
    val right = left + IntSize.g(size)
    val bottom = top + IntSize.f(size)
    return ma4(left, top, right, bottom)
}
