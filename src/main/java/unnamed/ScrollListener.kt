/*
 * Compose modifier element that receives layout coordinates through onScroll.
 */
package unnamed

import androidx.compose.ui.layout.LayoutCoordinates

internal interface ScrollListener : androidx.compose.ui.Modifier.Element {
    fun onScroll(layoutCoordinates: LayoutCoordinates)
}
