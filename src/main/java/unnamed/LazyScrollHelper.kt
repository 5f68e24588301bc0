/*
 * Wraps a lazy list state as a ScrollableState, sending scroll queries and commands to that state;
 * the reverse flag swaps the CollectionInfo row and column counts.
 */
package unnamed

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.semantics.CollectionInfo

fun createScrollState(
    state: androidx.compose.foundation.lazy.l,
    reverse: Boolean
): ScrollableState {
    return object : ScrollableState {
        override val isScrollInProgress: Boolean
            get() = state.a()

        override val scrollInfo: CollectionInfo
            get() = if (reverse) {
                CollectionInfo(-1, 1)
            } else {
                CollectionInfo(1, -1)
            }

        override suspend fun scrollToItem(index: Int) {
            state.z(index)
        }

        override suspend fun scrollBy(offsetPx: Float) {
            state.animateScrollBy(offsetPx)
        }

        /**
         * Adds m() scaled down by 100000 to l(), e.g. l() = 3 and m() = 250 give 3.0025.
         */
        override val scrollOffset: Float
            get() = state.l().toFloat() + (state.m().toFloat() / 100000f)
    }
}
