package unnamed

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Returns the scroll axes of this [Offset] as a bitmask: 1 for horizontal, 2 for vertical.
 */
internal fun Offset.computeScrollAxes(): Int {
    // Axes under 0.5 in magnitude count as not scrolling, e.g. Offset(0.7, 0.2) gives 1 and
    // Offset(0.5, -3) gives 3.
    var axes = 0
    if (abs(x) >= 0.5f) {
        axes = axes or 1
    }
    if (abs(y) >= 0.5f) {
        axes = axes or 2
    }

    return axes
}

/**
 * Remembers a [NestedScrollConnection] bound to the given [view].
 */
@Composable
fun rememberNestedScrollInteropConnection(view: View = LocalView.current): NestedScrollConnection {
    // Keyed on view, so a new handler is created only when the view changes.
    return remember(view) {
        NestedScrollHandler(view)
    }
}

/**
 * Converts the [consumed] amounts into an [Offset], with inverted sign and bounded by [available].
 */
internal fun computeUnconsumed(consumed: IntArray, available: Offset): Offset = Offset(
    x = if (available.x >= 0) consumed[0].toNegatedFloat().coerceAtMost(available.x) else consumed[0].toNegatedFloat().coerceAtLeast(
        available.x
    ),
    y = if (available.y >= 0) consumed[1].toNegatedFloat().coerceAtMost(available.y) else consumed[1].toNegatedFloat().coerceAtLeast(
        available.y
    )
)

/**
 * Rounds away from zero: up for non-negative values, down otherwise.
 */
private fun Float.roundAwayFromZero(): Float = if (this >= 0f) ceil(this) else floor(this)

/**
 * Returns the [offset] rounded away from zero as an [Int], with its sign inverted.
 */
fun toNegatedScrollOffset(offset: Float): Int = offset.roundAwayFromZero().toInt() * -1

/**
 * Used by computeUnconsumed, e.g. consumed -8 with available 5 becomes 8, then capped to 5.
 */
private fun Int.toNegatedFloat(): Float = this * -1f

/**
 * Every ActionCode except first maps to 1, and first maps to 0.
 */
internal fun ActionCode.toScrollType(): Int = if (this != ActionCode.first) 1 else 0

/**
 * Related: toNegatedScrollOffset(2.3) gives -3 and toNegatedScrollOffset(-2.3) gives 3.
 */
internal fun Float.negated(): Float = this * -1f
