/*
 * An item exposing a toggleable state (on, off or indeterminate) and whether it is enabled.
 */
package unnamed

import androidx.compose.ui.state.ToggleableState

interface StatefulItem {
    val state: ToggleableState
    fun isEnabled(): Boolean
}
