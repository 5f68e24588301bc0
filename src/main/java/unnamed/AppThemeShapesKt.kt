package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Shape of the Neo containers (info boxes, cards): corners rounded by 8dp. */
val AppThemeShapes.container: Shape get() = RoundedCornerShape(8.dp)
