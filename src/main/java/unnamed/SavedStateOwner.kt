/*
 * Scoped component exposing an AndroidX SavedStateRegistry for saved state.
 */
package unnamed

import androidx.savedstate.SavedStateRegistry

interface SavedStateOwner : ScopedComponent {
    val savedStateRegistry: SavedStateRegistry
}
