package unnamed

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 *  Compute a surface color based on the color parameter and the elevation
 *
 * @param color old background color if the new surface color can't be computed
 * @return new surface color
 */
internal object DefaultElevationOverlay : ElevationOverlay {

    @Composable
    @ReadOnlyComposable
    override fun apply(color: Color, elevation: Dp): Color {
        val colors = MaterialTheme.colors
        // The overlay applies only with a dark palette and positive elevation. Light themes and
        // zero elevation return the color unchanged.
        return if (elevation > 0.dp && !colors.isLight) {
            // The elevated foreground is composited over the original color, so the result is
            // opaque whenever color is.
            val surfaceColor = elevatedForegroundColor(color, elevation).compositeOver(color)
            surfaceColor
        } else {
            color
        }
    }
}
