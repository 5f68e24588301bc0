package unnamed

import androidx.compose.ui.util.fastForEach

/**
 * A measured item of a lazy grid, ready to be placed.
 */
internal class LazyGridMeasuredItem(
    val index: Int,
    val key: Any,
    private val isVertical: Boolean,
    val crossAxisSize: Int,
    private val spacing: Int,
    private val reverse: Boolean,
    private val layoutDirection: LayoutDirection,
    private val beforeContentPadding: Int,
    private val afterContentPadding: Int,
    private val placeables: List<androidx.compose.ui.layout.l>,
    private val itemSpan: androidx.compose.foundation.lazy.grid.d,
    private val offset: Long,
) {
    /**
     * The largest main axis size among the placeables.
     */
    val mainAxisSize: Int

    /**
     * The sum of [mainAxisSize] and [spacing], never negative.
     */
    val mainAxisSizeWithSpacing: Int

    init {
        var maxMainAxis = 0
        placeables.fastForEach {
            // The vertical layout uses b1() and the horizontal one uses g1(). With no placeables,
            // mainAxisSize stays 0.
            maxMainAxis = maxOf(maxMainAxis, if (isVertical) it.b1() else it.g1())
        }
        mainAxisSize = maxMainAxis
        // Negative spacing can exceed the size. For example, size 10 with spacing -15 gives 0
        // rather than -5.
        mainAxisSizeWithSpacing = (mainAxisSize + spacing).coerceAtLeast(0)
    }

    /**
     * Creates a [LazyGridPlaceableItem] at the given offsets inside a layout of
     * [layoutWidth] by [layoutHeight].
     */
    fun place(
        mainAxisOffset: Int,
        crossAxisOffset: Int,
        layoutWidth: Int,
        layoutHeight: Int,
        row: Int,
        column: Int,
    ): LazyGridPlaceableItem {
        val mainAxisLayoutSize = if (isVertical) layoutHeight else layoutWidth
        val crossAxisLayoutSize = if (isVertical) layoutWidth else layoutHeight
        var x = crossAxisOffset
        // Mirrors the cross axis for right-to-left layouts. For example, width 100, offset 10 and
        // size 30 give x = 60.
        if (isVertical && layoutDirection == LayoutDirection.Rtl) {
            // Do not need to consider reverseLayout in cross axis.
            x = crossAxisLayoutSize - crossAxisOffset - crossAxisSize
        }
        val y = mainAxisOffset
        return LazyGridPlaceableItem(
            offset = if (isVertical) IntOffsets.pack(x, y) else IntOffsets.pack(y, x),
            index = index,
            key = key,
            row = row,
            column = column,
            size = if (isVertical) {
                IntSizes.pack(crossAxisSize, mainAxisSize)
            } else {
                IntSizes.pack(mainAxisSize, crossAxisSize)
            },
            minMainAxisOffset = -beforeContentPadding,
            maxMainAxisOffset = mainAxisLayoutSize + afterContentPadding,
            isVertical = isVertical,
            placeables = placeables,
            itemSpan = itemSpan,
            rawOffset = offset,
            mainAxisLayoutSize = mainAxisLayoutSize,
            reverseLayout = reverse
        )
    }
}
