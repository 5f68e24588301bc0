package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/**
 * Corner shapes of the compose components.
 */
object CornerShapes {
    /** The round badge around a timeline step's icon. */
    val Default: Shape = CircleShape
}
