package unnamed

import androidx.compose.ui.layout.LayoutModifier

/**
 * It has a single abstract method, so a lambda can serve as a TickListener.
 */
fun interface TickListener : LayoutModifier {
    fun onTick(time: Long)
}
