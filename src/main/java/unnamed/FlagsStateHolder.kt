/*
 * Composition local for the active flag set, null unless a provider supplies one.
 */
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

internal val flagsState = staticCompositionLocalOf<Set<Flag>?> { null }
