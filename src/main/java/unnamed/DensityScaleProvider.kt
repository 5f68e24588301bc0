package unnamed

import android.content.Context

/**
 * Density and font scale are read once, at call time.
 */
fun createDensityScale(context: Context): Density {
    val density = context.resources.displayMetrics.density
    val fontScale = context.resources.configuration.fontScale
    return createDensity(density, fontScale)
}
