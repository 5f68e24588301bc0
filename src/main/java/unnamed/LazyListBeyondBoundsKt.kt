/*
 * Builds a modifier from the list state, beyond-bounds info, reverse flag, orientation and current
 * layout direction, and appends it to the receiver.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection

/**
 * Remembers the beyond-bounds modifier for the given list state and chains it to this modifier.
 */
@Composable
fun Modifier.lazyListBeyondBoundsModifier(
  state: LazyListState,
  beyondBoundsInfo: un4,
  reverseLayout: Boolean,
  orientation: tb6
): Modifier {
  val layoutDirection = LocalLayoutDirection.current
  val scrollAdapter = remember(state) { wn4(state) }
  // Keyed on all five inputs, so a change in any of them, including the layout direction, builds a
  // new jn4. Otherwise the same instance is reused across recompositions.
  val modifier = remember(scrollAdapter, beyondBoundsInfo, reverseLayout, layoutDirection, orientation) {
    jn4(
      scrollAdapter,
      beyondBoundsInfo,
      reverseLayout,
      layoutDirection,
      orientation
    )
  }
  return this.then(modifier)
}
