/*
 * Extension helpers that classify a pointer change as a press or a release, test its position
 * against a rectangle, and measure how far it moved. The helpers come in pairs: one honours the
 * consumed flag, the other ignores it.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/**
 * A press means down now but up in the previous event; a consumed change never counts.
 */
fun PointerInputChange.isJustPressed(): Boolean {
    return !isConsumed && previousPressed.not() && pressed
}

fun PointerInputChange.isNewlyPressed(): Boolean {
    return previousPressed.not() && pressed
}

fun PointerInputChange.isReleased(): Boolean {
    return !isConsumed && previousPressed && pressed.not()
}

fun PointerInputChange.isReleasedIgnoringConsumed(): Boolean {
    return previousPressed && pressed.not()
}

fun PointerInputChange.isOutOfBounds(size: IntSize): Boolean {
    val x = position.x
    val y = position.y

    val width = size.width.toFloat()
    val height = size.height.toFloat()

    // The bounds include their edges: for a size of 100 by 50, x = 100 is inside and x = 100.5 is
    // outside.
    return x < 0 || x > width || y < 0 || y > height
}

fun PointerInputChange.isOutOfBounds(size: IntSize, extendedTouchPadding: Size): Boolean {
    // Only touch pointers get the padding; other tool types use the plain bounds.
    return if (type != ToolTypeMapper.touch) {
        isOutOfBounds(size)
    } else {
        val x = position.x
        val y = position.y

        // Padding widens each side: width 100 with a padding width of 8 accepts x from -8 to 108.
        val left = -extendedTouchPadding.width
        val right = size.width + extendedTouchPadding.width
        val top = -extendedTouchPadding.height
        val bottom = size.height + extendedTouchPadding.height

        var outOfBounds = x < left || x > right || y < top || y > bottom
        outOfBounds
    }
}

fun PointerInputChange.positionChange(): Offset {
    return positionChangeInternal(ignoreConsumed = false)
}

fun PointerInputChange.positionChangeIgnoreConsumed(): Offset {
    return positionChangeInternal(ignoreConsumed = true)
}

private fun PointerInputChange.positionChangeInternal(ignoreConsumed: Boolean): Offset {
    val previousPosition = previousPosition
    val dragDistance = position - previousPosition
    // A consumed change reports zero movement unless ignoreConsumed is set.
    return if (ignoreConsumed || !isConsumed) {
        dragDistance
    } else {
        Offset.Zero
    }
}

/**
 * True whenever the position moved at all, consumed or not.
 */
fun PointerInputChange.positionChangedIgnoreConsumed(): Boolean {
    return positionChangeInternal(ignoreConsumed = true) != Offset.Zero
}
