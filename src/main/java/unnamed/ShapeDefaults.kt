package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * Defines the shapes used by the components.
 */
object ShapeDefaults {
    /**
     * The circular shape.
     */
    private val circleShape = CircleShape

    /**
     * The tiny component shape.
     */
    val tinyShape = RoundedCornerShape(8.dp)

    /**
     * The extra small component shape.
     */
    val extraSmallShape = RoundedCornerShape(12.dp)

    /**
     * The small component shape.
     */
    val smallShape = RoundedCornerShape(4.dp)

    /**
     * The small and top component shape.
     */
    private val smallTopShape = RoundedCornerShape(
        topStart = 4.dp, topEnd = 4.dp, bottomStart = 0.dp, bottomEnd = 0.dp
    )

    /**
     * The medium component shape.
     */
    val mediumShape = RoundedCornerShape(16.dp)

    /**
     * The medium and top component shape.
     */
    private val mediumTopShape = RoundedCornerShape(
        topStart = 16.dp, topEnd = 16.dp, bottomStart = 0.dp, bottomEnd = 0.dp
    )

    /**
     * Rounds only the end side with 16dp corners and leaves the start side square. Start and end
     * swap in right-to-left layouts.
     */
    private val mediumMixedShape = RoundedCornerShape(
        topStart = 0.dp, topEnd = 16.dp, bottomStart = 0.dp, bottomEnd = 16.dp
    )

    /**
     * The large component shape.
     */
    val largeShape = RoundedCornerShape(28.dp)

    /**
     * The large and top component shape.
     */

    private val largeTopShape =
        RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp, bottomEnd = 0.dp, bottomStart = 0.dp)

    /**
     * The rectangular shape.
     */
    private val defaultBorder = RectangleShape
}
