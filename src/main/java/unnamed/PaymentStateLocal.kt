package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Provides the current [Shapes2] to the composition.
 */
val LocalShapes2 =
    staticCompositionLocalOf { Shapes2() }
