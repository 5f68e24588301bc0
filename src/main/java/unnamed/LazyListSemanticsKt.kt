/*
 * Remembers a ScrollableState built by LazyScrollHelper from the given list state, and rebuilds it
 * only when the state or the orientation changes.
 */
package unnamed

import androidx.compose.foundation.lazy.l
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun rememberLazyListSemanticState(
    state: l,
    isVertical: Boolean
): ScrollableState {
    return remember(state, isVertical) {
        LazyScrollHelper.createScrollState(state, isVertical)
    }
}
