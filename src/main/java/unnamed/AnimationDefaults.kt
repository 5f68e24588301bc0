/*
 * Shared animation values: a default Float spring, a 125 dp card height and a size function of
 * density and distance.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.material.z
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

internal object AnimationDefaults {
    val floatSpec = SpringSpec<Float>()
    val CARD_HEIGHT = 125.dp

    val sizeTransform: (density: Density, distance: Float) -> Float = z.e(56.dp)
}
