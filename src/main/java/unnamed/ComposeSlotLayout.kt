/*
 * Declares a layout scope that composes content under a slot key and returns its measurables.
 */
package unnamed

import androidx.compose.runtime.Composer

interface ComposeSlotLayout : androidx.compose.ui.layout.f {
    fun subcompose(slotId: Any?, content: (Composer, Int) -> Unit): List<SlotMeasurable>
}
