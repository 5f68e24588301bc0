/*
 * Modifier element that receives modifier events carrying a Refreshable.
 */
package unnamed

interface PointerModifierListener : androidx.compose.ui.Modifier.Element {
    fun onModifierEvent(refreshable: Refreshable)
}
