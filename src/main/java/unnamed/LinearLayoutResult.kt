/*
 * Holds one measured line of grid items and places them. placeItems takes the items in order and
 * gives each a main-axis offset from the running sum of span counts, mirrored for Rtl. Each item
 * also gets a cross-axis offset from the running sum of cross-axis sizes plus spacing.
 */
package unnamed

internal class LinearLayoutResult(
    val size: Int,
    val items: Array<GridMeasuredItem>,
    private val itemSizes: List<SpanInfo>,
    private val reverse: Boolean,
    private val mainAxisSize: Int,
    private val layoutDirection: TextDirection2,
    private val beforeContentPadding: Int,
    private val spacing: Int
) {

    /**
     * Largest extent among the items, or 0 when there are none.
     */
    val crossAxisSize = items.fold(0) { maxSize, item -> maxOf(maxSize, item.getExtent()) }
    /**
     * Adds beforeContentPadding and clamps at 0, so a negative padding larger than the extent
     * gives 0.
     */
    val crossAxisSizeWithSpacing = (crossAxisSize + beforeContentPadding).coerceAtLeast(0)
    fun isEmpty() = items.isEmpty()

    fun placeItems(
        offset: Int,
        layoutWidth: Int,
        layoutHeight: Int
    ): List<GridPlacedItem> {
        var maxMainAxis = 0
        var maxCrossAxis = 0
        return items.mapIndexed { index, item ->
            val itemSpan = itemSizes[index]
            val mainAxis = itemSpan.spanCount

            // In Rtl the offset is measured from the far end: with mainAxisSize 12, earlier spans
            // totalling 4 and this span 3, the offset is 12 - 4 - 3 = 5.
            val mainAxisOffset: Int = if (layoutDirection == TextDirection2.Rtl) {
                mainAxisSize - maxMainAxis - mainAxis
            } else {
                maxMainAxis
            }

            // When reverse is set, size and the computed offset swap places in the last two
            // arguments.
            val placeableItem = item.place(
                offset,
                maxCrossAxis,
                layoutWidth,
                layoutHeight,
                if (reverse) size else mainAxisOffset,
                if (reverse) mainAxisOffset else size
            )
            // Both totals advance only after placing, so each item starts where the previous one
            // ended.
            maxCrossAxis += item.getCrossAxisSize() + spacing
            maxMainAxis += mainAxis
            placeableItem
        }
    }
}
