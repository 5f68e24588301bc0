/*
 * Builds a Compose Density from the context's display density and configured font scale.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.unit.Density

fun createDensityScale(context: Context): Density {
    val density = context.resources.displayMetrics.density
    val fontScale = context.resources.configuration.fontScale
    return createDensity(density, fontScale)
}
