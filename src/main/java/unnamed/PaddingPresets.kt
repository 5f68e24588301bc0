/*
 * Defines two Material 3 Shapes sets with corner radii of 4, 8 and 16 dp for small, medium and
 * large; compactPadding rounds all four corners.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes

val compactPadding: Shapes = Shapes(
    small = RoundedCornerShape(Dp(4f)),
    medium = RoundedCornerShape(Dp(8f)),
    large = RoundedCornerShape(Dp(16f))
)

// Only the top corners are rounded.
val defaultPadding: Shapes = Shapes(
    small = RoundedCornerShape(topStart = Dp(4f), topEnd = Dp(4f)),
    medium = RoundedCornerShape(topStart = Dp(8f), topEnd = Dp(8f)),
    large = RoundedCornerShape(topStart = Dp(16f), topEnd = Dp(16f))
)
