/*
 * Turns an event and a Long bounds value into a new Long, with Density as the receiver.
 */
package unnamed

import androidx.compose.ui.input.pointer.b
import androidx.compose.ui.unit.Density

interface PointerBoundsResolver {

    fun Density.resolve(
        event: b,
        bounds: Long
    ): Long
}
