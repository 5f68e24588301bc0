/*
 * Turns an indexed, keyed item's placeables into a LazyListMeasuredItem.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

interface LazyItemMeasurer {
    fun measureItem(index: Int, key: Any, placeables: List<Placeable>):
            LazyListMeasuredItem
}
