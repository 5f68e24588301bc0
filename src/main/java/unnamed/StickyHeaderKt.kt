/*
 * Picks the header that should stick at the top of a lazy list. It finds the last header at or
 * before the first visible item and lays it out pinned near the top, pushed up by the next header
 * when that one is visible. The header then goes into the visible items, either replacing its
 * entry or inserted first.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

internal fun findStickyHeaderItem(
    composedVisibleItems: MutableList<LazyLayoutItem>,
    itemProvider: MeasuredItemProvider,
    headerIndexes: List<Int>,
    beforeContentPadding: Int,
    layoutWidth: Int,
    layoutHeight: Int
): LazyLayoutItem? {
    // first() throws on an empty list, so callers must pass at least one visible item. The loop
    // below needs headerIndexes sorted ascending.
    val firstVisibleIndex = composedVisibleItems.first().index
    var stickingHeaderIndex = -1
    var beforeBoundsHeaderIndex = -1
    var index = 0
    // Headers [0, 5, 12] with first visible item 7 give stickingHeaderIndex 5 and
    // beforeBoundsHeaderIndex 12.
    while (index < headerIndexes.size && headerIndexes[index] <= firstVisibleIndex) {
        stickingHeaderIndex = headerIndexes[index]
        index++
        beforeBoundsHeaderIndex = if (index in headerIndexes.indices) {
            headerIndexes[index]
        } else {
            -1
        }
    }
    // Int.MIN_VALUE marks a header that is not among the visible items.
    var stickingHeaderOffset = Int.MIN_VALUE
    var beforeBoundsHeaderOffset = Int.MIN_VALUE
    var stickingHeaderListIndex = -1
    for (itemIndex in composedVisibleItems.indices) {
        val lazyListPositionedItem = composedVisibleItems[itemIndex]
        if (lazyListPositionedItem.index == stickingHeaderIndex) {
            stickingHeaderOffset = lazyListPositionedItem.offset
            stickingHeaderListIndex = itemIndex
        } else if (lazyListPositionedItem.index == beforeBoundsHeaderIndex) {
            beforeBoundsHeaderOffset = lazyListPositionedItem.offset
        }
    }

    if (stickingHeaderIndex == -1) return null // no header item found

    val stickyHeaderMeasuredItem =
        itemProvider
            .getItem(DataIndex.identity(stickingHeaderIndex))
            .let { measuredItem ->
                measuredItem.layoutItems(
                    stickingHeaderOffset.let { defaultOffset ->
                        if (defaultOffset != Int.MIN_VALUE)
                            // The header never sits above -beforeContentPadding. If the next
                            // header is visible, the offset is capped so the header ends where
                            // that one begins: padding 0, next header at 30 and size 50 give
                            // min(0, -20) = -20.
                            max(-beforeContentPadding, defaultOffset)
                        else -beforeContentPadding
                    }.let { reformerOffset ->
                        if (beforeBoundsHeaderOffset == Int.MIN_VALUE) reformerOffset
                        else min(reformerOffset, beforeBoundsHeaderOffset - measuredItem.getMainAxisSize())
                    },
                    layoutWidth,
                    layoutHeight
                )
            }

    if (stickingHeaderListIndex != -1) {
        // Replacing the entry keeps the header from appearing twice.
        composedVisibleItems[stickingHeaderListIndex] = stickyHeaderMeasuredItem
    } else {
        // compose a sticky one
        composedVisibleItems.add(0, stickyHeaderMeasuredItem)
    }
    return stickyHeaderMeasuredItem
}
