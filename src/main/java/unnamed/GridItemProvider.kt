/*
 * Extends LayoutItemProvider with a grid-mode flag, an item provider and a span lookup for each
 * index.
 */
package unnamed

internal interface GridItemProvider : LayoutItemProvider {

    val itemProvider: androidx.compose.foundation.lazy.grid.i
    val isGridEnabled: Boolean
    fun GridSpanScope.getItemSpan(index: Int): Long
}
