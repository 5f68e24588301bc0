package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Composition Local to access the current [ResourceHolder], null by default
 */
val defaultState: ProvidableCompositionLocal<ResourceHolder?> = compositionLocalOf { null }
