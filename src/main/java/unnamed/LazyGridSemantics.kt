/*
 * Adapts a LazyGridState into a ScrollableState for semantics, remembered per state and enabled
 * pair. The scroll position is reported as one float, and scroll requests are delegated to the
 * grid state.
 */
package unnamed

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.CollectionInfo

@Composable
internal fun rememberLazyGridSemanticState(
    state: LazyGridState,
    enabled: Boolean
): ScrollableState {
    // The object is rebuilt only when state or enabled changes; enabled affects nothing but that
    // recreation.
    return remember(state, enabled) {
        object : ScrollableState {
            override val isScrollInProgress: Boolean
                get() = state.a()
            override val scrollOffset: Float
                get() = state.l() + state.m() / 100_000f
            override val scrollInfo: CollectionInfo
                get() = CollectionInfo(rowCount = -1, columnCount = -1)

            override suspend fun scrollBy(distance: Float) {
                // Animates by the distance instead of jumping straight to the new position.
                state.animateScrollBy(distance)
            }

            override suspend fun scrollToItem(index: Int) {
                state.A(index)
            }
        }
    }
}
