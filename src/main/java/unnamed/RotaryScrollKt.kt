package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.rotary.OnRotaryScrollEventElement

/**
 * Helper for rotary input events.
 */
fun Modifier.onRotaryScroll(
    onRotaryScrollEvent: (ew7) -> kotlin.Boolean,
): Modifier = this.then(OnRotaryScrollEventElement(onRotaryScrollEvent))
