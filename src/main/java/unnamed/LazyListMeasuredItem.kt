package unnamed

import androidx.compose.ui.layout.l
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.unit.LayoutDirection

/**
 * An item of a lazy list made of one or more measured placeables, ready to be positioned.
 *
 * @param index the index of this item.
 * @param items placeables that make up this item.
 * @param isVertical whether the main axis is vertical.
 * @param horizontalAlignment used to place the placeables when the main axis is vertical.
 * @param verticalAlignment used to place the placeables when the main axis is horizontal.
 * @param spacing spacing added after this item along the main axis.
 * @param key the key for this item.
 */
class LazyListMeasuredItem(
    val index: Int,
    private val items: List<l>,
    private val isVertical: Boolean,
    private val horizontalAlignment: go.b?,
    private val verticalAlignment: go.c?,
    private val layoutDirection: LayoutDirection,
    private val reverseLayout: Boolean,
    private val beforeContentPadding: Int,
    private val afterContentPadding: Int,
    private val placementInfo: androidx.compose.foundation.lazy.f,
    private val spacing: Int,
    private val itemOffset: Long,
    val key: Any,
) {
    /**
     * The main axis size of this item: the sum of the sizes of its placeables.
     */
    val mainAxisSize: Int

    /**
     * The cross axis size of this item: the max of the sizes of its placeables.
     */
    val crossAxisSize: Int

    /**
     * The main axis size of this item plus spacing, never negative.
     */
    val mainAxisSizeWithSpacing: Int

    /**
     * Positions the placeables of this item one after another along the main axis.
     *
     * @param offset The item offset from the lazy layout start.
     * @param layoutWidth The lazy layout width.
     * @param layoutHeight The lazy layout height.
     */
    fun layoutItems(
        offset: Int,
        layoutWidth: Int,
        layoutHeight: Int
    ): LazyLayoutItem {
        val positionedItems: MutableList<PositionedLayout> = mutableListOf()
        var currentMainAxis = offset
        // Viewport extent along the main axis, reused for the padding bounds below.
        val layoutSize = if (isVertical) layoutHeight else layoutWidth
        items.forEach {
            val positionedItem: Long
            if (isVertical) {
                // requireNotNull throws when the alignment for the cross axis was not supplied;
                // vertical items need horizontalAlignment, horizontal ones verticalAlignment.
                positionedItem = pack(
                    requireNotNull(horizontalAlignment).a(
                        it.g1(), layoutWidth, layoutDirection
                    ), currentMainAxis
                )
            } else {
                positionedItem = pack(
                    currentMainAxis, requireNotNull(verticalAlignment).a(
                        it.b1(), layoutHeight
                    )
                )
            }
            // Placeables stack with no gap between them, e.g. offset 100 with sizes 20 and 30
            // places them at 100 and 120.
            currentMainAxis += if (isVertical) it.b1() else it.g1()
            positionedItems.add(PositionedLayout(positionedItem, it))
        }
        // Padding is turned into bounds: before becomes negative, after is measured past the
        // viewport end, e.g. layoutSize 800 and padding 16 give 816.
        return LazyLayoutItem(
            offset = offset,
            index = index,
            key = key,
            size = mainAxisSize,
            crossAxisSize = -beforeContentPadding,
            spacing = layoutSize + afterContentPadding,
            reverseLayout = isVertical,
            placeables = positionedItems,
            placementInfo = placementInfo,
            placementOffset = itemOffset,
            needsAlignment = reverseLayout,
            mainAxisLayoutSize = layoutSize
        )
    }

    init {
        var mainAxisSize = 0
        var crossAxisSize = 0
        // Main axis sizes add up while the cross axis keeps the largest; with no placeables both
        // stay 0.
        items.fastForEach {
            mainAxisSize += if (isVertical) {
                it.b1()
            } else {
                it.g1()
            }
            crossAxisSize = maxOf(
                crossAxisSize, if (!isVertical) {
                    it.b1()
                } else {
                    it.g1()
                }
            )
        }
        this.mainAxisSize = mainAxisSize
        this.crossAxisSize = crossAxisSize

        // Negative spacing can exceed the size, so the sum is clamped, e.g. size 10 with spacing
        // -15 gives 0.
        mainAxisSizeWithSpacing = (mainAxisSize + spacing).coerceAtLeast(0)
    }
}
