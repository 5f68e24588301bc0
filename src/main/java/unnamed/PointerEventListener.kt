/*
 * A modifier element whose implementations receive a CurrentScopeResolver through
 * onScopeResolverUpdated.
 */
package unnamed

import androidx.compose.ui.Modifier

internal interface PointerEventListener : Modifier.Element {
    fun onScopeResolverUpdated(currentScopeResolver: CurrentScopeResolver)
}
