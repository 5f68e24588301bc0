/*
 * Holds one pointer's state within an input event: identity, timing, positions, press state, type,
 * past changes and scroll delta.
 */
package unnamed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerType

data class PointerInputEventData constructor(

    val id: PointerId,

    val uptime: kotlin.Long,

    val positionOnScreen: Offset,

    val position: Offset,

    val down: kotlin.Boolean,

    val pressure: kotlin.Float,

    val type: PointerType,

    val issuesEnterExit: kotlin.Boolean,
    
    val historical: List<HistoricalChange>,

    val scrollDelta: Offset
)
