package unnamed
import androidx.compose.ui.unit.Density

/**
 * Creates instance of [Density] with [density] value set to [density] parameter.
 *
 * @param density density value to set to the newly created Density.
 * @param fontScale user preference for font scale.
 *
 * @see Density
 */
fun createDensity(
    density: Float,
    fontScale: Float = 1f
): Density =
    DensityImpl(density, fontScale)
