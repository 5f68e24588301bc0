package unnamed

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Percent 50 rounds each corner by half the shorter side, so a square becomes a circle and a wider
 * box a pill.
 */
val defaultShape = fromPercent(50)

fun fromCorner(corner: CornerSize): RoundedCornerShape = RoundedCornerShape(corner, corner, corner, corner)

fun fromSize(size: Dp): RoundedCornerShape = fromCorner(CornerSize(size))

/**
 * Percent is a share of the smaller side and must be 0..100; e.g. 25 on a 40x80 box gives 10dp
 * corners.
 */
fun fromPercent(percent: Int): RoundedCornerShape = fromCorner(CornerSize(percent))

/**
 * Any corner left out stays square at 0dp.
 */
fun fromCorners(
    topStart: Dp = 0.dp,
    topEnd: Dp = 0.dp,
    bottomEnd: Dp = 0.dp,
    bottomStart: Dp = 0.dp
): RoundedCornerShape = RoundedCornerShape(
    CornerSize(topStart),
    CornerSize(topEnd),
    CornerSize(bottomEnd),
    CornerSize(bottomStart)
)

/**
 * The shapes above under the names the compose components call them by.
 */
object CornerShapes {
    /** [defaultShape]: a square becomes a circle, a wider box a pill. */
    val Default: RoundedCornerShape = defaultShape
}
