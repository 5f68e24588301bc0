/*
 * Pairs a Long position value with a layoutCoordinates object.
 */
package unnamed

import androidx.compose.ui.layout.l

class PositionedLayout(
    val position: Long,
    val layoutCoordinates: l
)
