package unnamed

/**
 * Receives a Refreshable on each modifier event.
 */
interface PointerModifierListener : androidx.compose.ui.d.b {
    fun onModifierEvent(refreshable: Refreshable)
}
