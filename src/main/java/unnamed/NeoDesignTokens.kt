package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Elevations of the Neo components. */
object Elevations {
    /** Shadow under a top bar. */
    val shadow = 4.dp
}

/** Paddings of the Neo components. */
object PaddingPresets {
    val defaultPadding = 16.dp
}

/** Shape of a bottom sheet: its top corners rounded by this radius, its bottom square. */
fun Dp.sheetShape(): Shape = RoundedCornerShape(topStart = this, topEnd = this)
