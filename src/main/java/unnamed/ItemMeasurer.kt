/*
 * Contract for measuring one item from its index, key, placeables, cross-axis size and spacing.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

internal interface ItemMeasurer {
    fun measure(
        index: Int,
        key: Any,
        crossAxisSize: Int,
        mainAxisSpacing: Int,
        placeables: List<Placeable>
    ): wm4
}
