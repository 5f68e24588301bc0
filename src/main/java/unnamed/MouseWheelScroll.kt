/*
 * Turns mouse wheel input into a scroll offset. The scroll deltas of all changes in the event are
 * summed, then scaled by 64dp in pixels and negated. For example, a delta of (0, 1) at density 2
 * gives (0, -128).
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * Mouse wheel scroll with the 64dp scaling
 */
internal object MouseWheelScroll : PointerBoundsResolver {
    override fun Density.calculateMouseWheelScroll(
        event: PointerEvent,
        bounds: IntSize
    ): Offset {
        val scrollDelta = event.changes.fold(Offset.Zero) { acc, pointerInputChange ->
            acc + pointerInputChange.scrollDelta
        }

        return scrollDelta * -64.dp.toPx()
    }
}
