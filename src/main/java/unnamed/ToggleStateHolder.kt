package unnamed

import androidx.compose.ui.state.ToggleableState

/**
 * Reports whether the toggle is enabled and what its current status is.
 */
interface ToggleStateHolder {

    fun isEnabled(): Boolean

    fun getState(): ToggleableState

}
