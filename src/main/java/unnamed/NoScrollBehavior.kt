/*
 * Nested-scroll behavior that adds nothing. Scroll deltas and fling velocities go straight to the
 * supplied performers, nothing is pinned, and the modifier is the empty Modifier.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

/**
 * No scroll / fling related behavior
 */
object NoScrollBehavior : NestedScrollBehavior {
    override fun scroll(
        delta: Offset,
        source: NestedScrollSource,
        performScroll: (delta: Offset) -> Offset
    ): Offset {
        return performScroll(delta)
    }

    override suspend fun fling(
        velocity: Velocity,
        performFling: suspend (velocity: Velocity) -> Velocity
    ) {
        performFling(velocity)
    }

    override fun isPinned(): Boolean = false
    override fun nestedScrollModifier(): Modifier = Modifier
}
