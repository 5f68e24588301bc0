/*
 * A layout modifier that also receives time ticks as Long values.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier

interface TickListener : LayoutModifier {
    fun onTick(time: Long)
}
